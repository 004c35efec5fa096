/*
 * Holds a booking summary: the action text, the traveller count, the transport segments and their
 * price, plus an optional fee and a total. Use create, which works out both prices. The
 * constructor takes any total as given.
 */
package fenrivik.widget.bookingsummary

import fenrivik.model.MoneyModel
import fenrivik.model.SegmentModel
import fenrivik.model.totalPrice

class BookingSummaryModel(
    val actionText: String,
    val travellerCount: Int,
    val transportSegments: List<SegmentModel.Transport>,
    val segmentsPrice: MoneyModel,
    val feePrice: MoneyModel?,
    val totalPrice: MoneyModel
) {
    companion object {
        fun create(
            transportSegments: List<SegmentModel.Transport>,
            actionText: String,
            travellerCount: Int,
            feePrice: MoneyModel?
        ): BookingSummaryModel {
            val segmentsPrice = transportSegments.totalPrice()
            // A null fee adds zero. The total keeps the segments' currency, so segments at 120
            // plus a fee of 5 give a total of 125.
            val totalPrice = MoneyModel(segmentsPrice.amount + (feePrice?.amount ?: 0), segmentsPrice.currency)

            return BookingSummaryModel(
                actionText,
                travellerCount,
                transportSegments,
                segmentsPrice,
                feePrice,
                totalPrice
            )
        }
    }
}
