/*
 * Dagger module that wires the terms presenter from its four injected dependencies and exposes it
 * only through the generic Presenter interface, so callers see just the event and UI model types.
 */
package fenrivik.feature.startup.gdpr.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.feature.startup.gdpr.presentation.GdprTermsUseCase
import fenrivik.feature.startup.gdpr.presentation.StartupGdprPresenter
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiEvent
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

@Module
class StartupGdprModule {

    /**
     * Unscoped, so each call of the component's presenter() yields a new presenter instance.
     */
    @Provides
    fun providePresenter(
        remoteConfig: RemoteConfig,
        userPrefs: UserPreferences,
        gdprTermsUseCase: GdprTermsUseCase,
        tracker: Tracker,
    ): Presenter<StartupGdprUiEvent, StartupGdprUiModel> = StartupGdprPresenter(
        remoteConfig = remoteConfig,
        userPrefs = userPrefs,
        tracker = tracker,
        gdprTermsUseCase = gdprTermsUseCase
    )
}
