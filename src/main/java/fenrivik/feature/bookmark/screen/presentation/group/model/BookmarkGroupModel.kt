/*
 * Holds one bookmark group ready for display: preformatted destination and date text, counts and a
 * validity flag, alongside the raw stops, dates and passengers that BookmarkGroupModelMapper turns
 * back into a SearchStateModel; inboundDate is null for one-way searches.
 */
package fenrivik.feature.bookmark.screen.presentation.group.model

import fenrivik.model.PassengerModel
import fenrivik.model.StopModel
import org.threeten.bp.LocalDate

data class BookmarkGroupModel(val id: String,
                              val destination: String,
                              val dates: String,
                              val bookmarksCount: Int,
                              val passengersCount: Int,
                              val isValid: Boolean,
                              val departureStop: StopModel,
                              val arrivalStop: StopModel,
                              val outboundDate: LocalDate,
                              val inboundDate: LocalDate?,
                              val passengers: List<PassengerModel>,
                              val searchContextIdCombo: String)
