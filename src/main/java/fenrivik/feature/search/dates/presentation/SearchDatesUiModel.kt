/*
 * Holds the calendar selection to show, with both ends null by default.
 */
package fenrivik.feature.search.dates.presentation

import org.threeten.bp.LocalDate

data class SearchDatesUiModel(
  val selectionStart: LocalDate? = null,
  val selectionEnd: LocalDate? = null
)
