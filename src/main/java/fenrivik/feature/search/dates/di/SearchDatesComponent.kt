/*
 * Exposes the search dates presenter, typed by its UI event and UI model.
 */
package fenrivik.feature.search.dates.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.search.dates.presentation.SearchDatesUiEvent
import fenrivik.feature.search.dates.presentation.SearchDatesUiModel

interface SearchDatesComponent {
  fun presenter(): Presenter<SearchDatesUiEvent, SearchDatesUiModel>
}
