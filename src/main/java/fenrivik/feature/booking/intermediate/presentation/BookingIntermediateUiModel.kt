package fenrivik.feature.booking.intermediate.presentation

import fenrivik.model.SegmentModel

/**
 * Paid fare tokens are a set, so each token appears once.
 */
data class BookingIntermediateUiModel(val outboundSegments: List<SegmentModel>, val inboundSegments : List<SegmentModel>, val paidFareTokens: Set<String>)
