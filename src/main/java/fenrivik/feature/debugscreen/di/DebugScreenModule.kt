/*
 * Dagger module that builds the debug screen presenter from the graph's DebugConfigManager and
 * hands it out as the generic Presenter, so callers see only the event and model types.
 */
package fenrivik.feature.debugscreen.di

import dagger.Module
import dagger.Provides

import fenrivik.common.presentation.Presenter
import fenrivik.feature.debugscreen.presentation.DebugScreenPresenter
import fenrivik.feature.debugscreen.presentation.DebugScreenUiEvent
import fenrivik.feature.debugscreen.presentation.DebugScreenUiModel
import fenrivik.repository.debugmanager.DebugConfigManager

@Module
class DebugScreenModule {
    @Provides
    fun providePresenter(debugConfigManager: DebugConfigManager): Presenter<DebugScreenUiEvent, DebugScreenUiModel> {
        return DebugScreenPresenter(debugConfigManager)
    }
}
