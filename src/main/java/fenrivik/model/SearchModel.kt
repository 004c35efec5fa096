/*
 * Stops and dates for one search; a null inboundDate means no return.
 */
package fenrivik.model

import org.threeten.bp.LocalDate

data class SearchModel(
    val departureStop: StopModel,
    val arrivalStop: StopModel,
    val outboundDate: LocalDate,
    val inboundDate: LocalDate?
)
