/*
 * Supplies a RemoteConfig backed by FirebaseRemoteConfig, creating a new instance on every call.
 */
package fenrivik.common.di

import fenrivik.remoteconfig.RemoteConfig
import fenrivik.remoteconfig.firebase.FirebaseRemoteConfig

class RemoteConfigModule {
     fun provideRemoteConfig(): RemoteConfig {
        return FirebaseRemoteConfig()
    }
}
