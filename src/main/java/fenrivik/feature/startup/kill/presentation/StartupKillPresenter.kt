/*
 * Turns remote configuration into the kill-switch screen and maps its two user events to routes.
 * On attach it reads four remote keys and renders them once. Afterwards, events send the attached
 * view either to the store or to home search.
 */
package fenrivik.feature.startup.kill.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.remoteconfig.RemoteConfig

class StartupKillPresenter(

        private val remoteConfig: RemoteConfig

) : PresenterBase<StartupKillUiEvent, StartupKillUiModel>() {

    override fun onAttach(view: View<StartupKillUiModel>) {
        super.onAttach(view)

        // Values are read on every attach, so a changed remote value shows the next time the view
        // starts.
        val uiModel = StartupKillUiModel(
                remoteConfig.getString("config_killswitch_text_title"),
                remoteConfig.getString("config_killswitch_text_message"),
                remoteConfig.getString("config_killswitch_text_cta"),
                remoteConfig.getBoolean("config_killswitch_skippable"))

        view.render(uiModel)
    }

    /**
     * Events that arrive while no view is attached are dropped, since view may be null.
     */
    override fun onUiEvent(event: StartupKillUiEvent) {
        // Every event subtype is handled, since the sealed class allows no others.
        when (event) {

            is StartupKillUiEvent.CallToAction -> {
                view?.route(Route.GooglePlayStore)
            }

            is StartupKillUiEvent.Skip -> {
                view?.route(Route.HomeSearch)
            }

        }
    }
}
