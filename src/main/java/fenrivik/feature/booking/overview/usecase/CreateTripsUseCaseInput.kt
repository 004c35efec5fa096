/*
 * Searches to book; the inbound one is booked only when both its fields are non-null.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.model.SearchResultModel

data class CreateTripsUseCaseInput(
    val outboundSearchId: String,
    val outboundSearchResult: SearchResultModel,
    val inboundSearchId: String?,
    val inboundSearchResult: SearchResultModel?
)
