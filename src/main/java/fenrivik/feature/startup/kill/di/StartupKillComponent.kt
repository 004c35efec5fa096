/*
 * Exposes the presenter that StartupKillView obtains through the generated component builder.
 */
package fenrivik.feature.startup.kill.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.startup.kill.presentation.StartupKillUiEvent
import fenrivik.feature.startup.kill.presentation.StartupKillUiModel

interface StartupKillComponent {

    fun presenter(): Presenter<StartupKillUiEvent, StartupKillUiModel>
  
}
