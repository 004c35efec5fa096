/*
 * Builds the debug configuration objects by hand; every call makes a new DebugConfigManager on
 * Application.INSTANCE, which must already be set or the !! throws.
 */
package fenrivik.repository.debugmanager.di

import fenrivik.Application
import fenrivik.repository.debugmanager.ApiConfigProvider
import fenrivik.repository.debugmanager.DebugConfigManager

class DebugManagerModule {

    fun provideDebugConfigManager(): DebugConfigManager = DebugConfigManager(Application.INSTANCE!!)

    fun provideApiConfigProvider(): ApiConfigProvider = ApiConfigProvider(provideDebugConfigManager())
}
