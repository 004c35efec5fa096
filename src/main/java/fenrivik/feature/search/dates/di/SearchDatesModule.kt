/*
 * Builds the search dates presenter from the shared session state and tracker, and returns it as
 * the generic Presenter type.
 */
package fenrivik.feature.search.dates.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.search.dates.presentation.SearchDatesPresenter
import fenrivik.feature.search.dates.presentation.SearchDatesUiEvent
import fenrivik.feature.search.dates.presentation.SearchDatesUiModel
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

class SearchDatesModule {

  /**
   * Each call creates a new SearchDatesPresenter.
   */
  fun providePresenter(
    sessionState: SessionState,
    tracker: Tracker
  ): Presenter<SearchDatesUiEvent, SearchDatesUiModel> =
    SearchDatesPresenter(sessionState, tracker)
}
