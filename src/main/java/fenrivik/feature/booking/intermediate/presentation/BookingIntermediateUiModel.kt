/*
 * What the view renders: the segments of each trip plus the tokens of paid fares.
 */
package fenrivik.feature.booking.intermediate.presentation

import fenrivik.model.SegmentModel

data class BookingIntermediateUiModel(val outboundSegments: List<SegmentModel.Transport>, val inboundSegments : List<SegmentModel.Transport>, val paidFareTokens: Set<String>)
