/*
 * Wraps the Firebase Remote Config singleton behind RemoteConfig. Construction installs the local
 * defaults, activates cached values, applies the fetch settings and starts a fetch. Each getter
 * then forwards its key to the SDK.
 */
package fenrivik.remoteconfig.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import fenrivik.remoteconfig.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as FirebaseRemoteConfigSdk

class FirebaseRemoteConfig : RemoteConfig {

    private val firebase: FirebaseRemoteConfigSdk

    init {
        // Fetched values are only served after a later activation, such as the activateFetched()
        // here on the next construction. 1800 seconds (30 minutes) is the minimum gap between
        // server fetches.
        firebase = FirebaseRemoteConfigSdk.getInstance().apply {
            setDefaults(defaultValues)

            val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                    .setFetchTimeoutInSeconds(60)
                    .setMinimumFetchIntervalInSeconds(1800)
                    .build()

            // Activates the locally cached config and then fetch any updates from server
            activateFetched()
            setConfigSettingsAsync(remoteConfigSettings)
            fetch()
        }
    }

    override fun getString(configKey: String): String = firebase.getString(configKey)

    override fun getBoolean(configKey: String): Boolean = firebase.getBoolean(configKey)

    override fun getLong(configKey: String): Long = firebase.getLong(configKey)

    /**
     * Reads a Long and keeps only its low 32 bits, so 4294967297 becomes 1.
     */
    override fun getInt(configKey: String): Int = firebase.getLong(configKey).toInt()

    override fun getDouble(configKey: String): Double = firebase.getDouble(configKey)
}
