/*
 * Describes what the presenter pushes to the booking guidance screen: loading, per-segment payment
 * progress, payment-method readiness or a prompt to choose one, and a summary. The summary's State
 * tells whether everything is done, a payment is due at a price, or a redirect follows.
 */
package fenrivik.feature.booking.guidance.presentation

import fenrivik.model.MoneyModel
import fenrivik.model.SegmentModel

sealed class BookingGuidanceUiModel {
    object Loading : BookingGuidanceUiModel()

    data class SegmentsUpdate(
        val segments: List<SegmentInfo>
    ) : BookingGuidanceUiModel() {

        /**
         * paid and failed are separate flags, so a segment that is still pending has both set to
         * false.
         */
        data class SegmentInfo(
            val segment: SegmentModel.Transport,
            val paid: Boolean,
            val failed: Boolean
        )

    }

    object PaymentMethodsReady : BookingGuidanceUiModel()
    object ChoosePaymentMethodPrompt : BookingGuidanceUiModel()

    data class SummaryUpdate(
        val isPaymentMethodSelected: Boolean,
        val segments: List<SegmentModel.Transport>,
        val state: State,
        val travelersCount: Int,
        val serviceFee: MoneyModel?
    ) : BookingGuidanceUiModel() {
        sealed class State {
            object AllDone : State()
            data class Payment(val price: MoneyModel) : State()
            /**
             * redirectName is nullable, so the screen has to handle a redirect that has no name.
             */
            data class Redirect(val redirectName: String?) : State()
        }
    }
}
