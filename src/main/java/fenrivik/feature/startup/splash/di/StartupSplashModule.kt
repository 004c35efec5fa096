/*
 * Dagger module supplying the splash presenter with user preferences, remote config and the API
 * client from the graph.
 */
package fenrivik.feature.startup.splash.di

import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.feature.startup.splash.presentation.StartupSplashPresenter
import fenrivik.feature.startup.splash.presentation.StartupSplashUiEvent
import fenrivik.feature.startup.splash.presentation.StartupSplashUiModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.user.UserPreferences

@Module
class StartupSplashModule {

    /**
     * Unscoped, so each call builds a new presenter; the activity's lazy property holds one per
     * instance.
     */
    @Provides
    fun providePresenter(userPreferences: UserPreferences,
                         remoteConfig: RemoteConfig,
                         api: ApiClient)
            : Presenter<StartupSplashUiEvent, StartupSplashUiModel> =
        StartupSplashPresenter(userPreferences, remoteConfig, api)
}
