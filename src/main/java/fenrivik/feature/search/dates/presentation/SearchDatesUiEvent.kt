/*
 * Lists the user actions on the dates screen: a single date, a start and end range, or closing.
 */
package fenrivik.feature.search.dates.presentation

import org.threeten.bp.LocalDate

sealed class SearchDatesUiEvent {

  data class Single(val date: LocalDate) : SearchDatesUiEvent()

  data class Range(val start: LocalDate, val end: LocalDate) : SearchDatesUiEvent()

  object Close : SearchDatesUiEvent()
}
