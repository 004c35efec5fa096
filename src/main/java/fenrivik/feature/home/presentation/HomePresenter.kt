/*
 * Maps each home tab event to the matching UI model and renders it on the attached view, and
 * clears the session's payment method whenever a view attaches.
 */
package fenrivik.feature.home.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.View
import fenrivik.repository.state.SessionState

class HomePresenter(val sessionState: SessionState) : PresenterBase<HomeUiEvent, HomeUiModel>() {

    override fun onAttach(view: View<HomeUiModel>) {
        super.onAttach(view)
        sessionState.paymentMethod = null
    }

    override fun onUiEvent(event: HomeUiEvent) {
        // With no view attached, view is null and the event is dropped.
        when (event) {
            is HomeUiEvent.Search -> view?.render(HomeUiModel.Search)
            is HomeUiEvent.Tickets -> view?.render(HomeUiModel.Tickets)
            is HomeUiEvent.More -> view?.render(HomeUiModel.More)
        }
    }

}
