/*
 * Supplies the kill-switch presenter to the component, building it from the application's
 * RemoteConfig so the screen's content comes from remote configuration.
 */
package fenrivik.feature.startup.kill.di

import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.feature.startup.kill.presentation.StartupKillPresenter
import fenrivik.feature.startup.kill.presentation.StartupKillUiEvent
import fenrivik.feature.startup.kill.presentation.StartupKillUiModel
import fenrivik.remoteconfig.RemoteConfig

class StartupKillModule() {

    /**
     * Each call builds a new StartupKillPresenter.
     */
    @Provides fun providePresenter(remoteConfig: RemoteConfig): Presenter<StartupKillUiEvent, StartupKillUiModel> {
        return StartupKillPresenter(remoteConfig)
    }
  
}
