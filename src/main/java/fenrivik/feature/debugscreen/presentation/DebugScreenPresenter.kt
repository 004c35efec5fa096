/*
 * Debug screen presenter: on attach and after every event that changes settings, it reads the
 * stored debug config and renders the URL list, with the active URL flagged, plus the staging
 * switch. Each event first writes through DebugConfigManager and then reloads, so the screen shows
 * what was stored. SaveAndRestart only routes to the startup splash.
 */
package fenrivik.feature.debugscreen.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.repository.debugmanager.DebugConfigManager

class DebugScreenPresenter(
        private val debugConfigManager: DebugConfigManager
) : PresenterBase<DebugScreenUiEvent, DebugScreenUiModel>() {
    override fun onAttach(view: View<DebugScreenUiModel>) {
        super.onAttach(view)
        loadData()
    }

    override fun onUiEvent(event: DebugScreenUiEvent) {
        when (event) {
            is DebugScreenUiEvent.SelectUrl -> {
                debugConfigManager.saveActiveUrlIndex(event.url)
                loadData()
            }
            is DebugScreenUiEvent.AddUrl -> {
                debugConfigManager.saveUrl(event.url)
                // A newly added URL becomes the active one straight away.
                debugConfigManager.saveActiveUrlIndex(event.url)
                loadData()
            }
            is DebugScreenUiEvent.SwitchStagingState -> {
                debugConfigManager.saveStagingState(event.enabled)
                loadData()
            }
            is DebugScreenUiEvent.SaveAndRestart -> {
                view?.route(Route.StartupSplash)
            }
        }
    }

    fun loadData() {
        val config = debugConfigManager.debugConfig
        val urlListItems = config.urls.map {
            // Matching is by string equality, so duplicate entries equal to the active URL are all
            // flagged.
            UrlListItem(it, it == config.activeUrl)
        }
        val stagingEnabled = config.isStagingEnvActive
        // Nothing is rendered while no view is attached.
        view?.render(DebugScreenUiModel.Result(list = urlListItems, stagingEnabled = stagingEnabled))
    }
}
