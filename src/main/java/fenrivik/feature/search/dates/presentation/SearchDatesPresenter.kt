/*
 * Drives the search dates screen through the shared SessionState. On attach it reads the search
 * state, tracks which date view is shown and renders the stored outbound and inbound dates as the
 * selection. Date events then write the chosen dates back into the session and navigate back.
 */
package fenrivik.feature.search.dates.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView
import org.threeten.bp.LocalDate

class SearchDatesPresenter(
  private val sessionState: SessionState,
  private val tracker: Tracker
) : PresenterBase<SearchDatesUiEvent, SearchDatesUiModel>() {

  override fun onAttach(view: View<SearchDatesUiModel>) {
    super.onAttach(view)

    // searchState must be set before the view attaches, or this throws IllegalArgumentException.
    val searchState = requireNotNull(sessionState.searchState) { "Expected SearchStateModel" }
    // A search with no inbound date is tracked as the outbound view, otherwise as the inbound
    // view.
    val trackingView = if (searchState.inboundDate == null) {
      TrackingView.SEARCH_DATE_OUTBOUND
    } else {
      TrackingView.SEARCH_DATE_INBOUND
    }
    tracker.trackView(trackingView)

    view.render(
      SearchDatesUiModel(
        selectionStart = searchState.outboundDate,
        selectionEnd = searchState.inboundDate
      )
    )
  }

  override fun onUiEvent(event: SearchDatesUiEvent) {
    // A Single event clears any inbound date through the default null. Close navigates back
    // without touching the state.
    when (event) {
      is SearchDatesUiEvent.Single -> updateSearchDates(date = event.date)
      is SearchDatesUiEvent.Range -> updateSearchDates(date = event.start, inboundDate = event.end)
      is SearchDatesUiEvent.Close -> view?.route(Route.NavigationBack)
    }
  }

  fun updateSearchDates(date: LocalDate, inboundDate: LocalDate? = null) {
    val updatedSearchState = requireNotNull(sessionState.searchState) {
      "SearchStateModel not set"
    }.let {
      // Keeps the first four fields, sets both dates and clears the two fields that follow them
      it.copy(
        it.component1(),
        it.component2(),
        it.component3(),
        it.component4(),
        date,
        inboundDate,
        null,
        null
      )
    }
    // The session is updated even when no view is attached, in which case the route below is
    // skipped.
    sessionState.searchState = updatedSearchState
    view?.route(Route.NavigationBack)
  }
}
