/*
 * Builds a HomePresenter from a caller-supplied SessionState and returns it under the Presenter
 * interface, constructing a new instance on every call.
 */
package fenrivik.feature.home.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.home.presentation.HomePresenter
import fenrivik.feature.home.presentation.HomeUiEvent
import fenrivik.feature.home.presentation.HomeUiModel
import fenrivik.repository.state.SessionState

class HomeModule {

    fun providePresenter(sessionState: SessionState): Presenter<HomeUiEvent, HomeUiModel> = HomePresenter(
        sessionState = sessionState
    )
}
