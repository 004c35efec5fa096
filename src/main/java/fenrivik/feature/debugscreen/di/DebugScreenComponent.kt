/*
 * Exposes the debug screen's presenter, typed only by its event and model types, to implementers.
 */
package fenrivik.feature.debugscreen.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.debugscreen.presentation.DebugScreenUiEvent
import fenrivik.feature.debugscreen.presentation.DebugScreenUiModel

interface DebugScreenComponent {
    fun presenter(): Presenter<DebugScreenUiEvent, DebugScreenUiModel>
}
