/*
 * Sealed set of payment selection screen states: Loading with no data, Ready with full content,
 * Error wrapping an ErrorModel, and Update, a lighter refresh of Ready's content.
 */
package fenrivik.feature.payment.selection.presentation

import fenrivik.model.ErrorModel
import fenrivik.model.MoneyModel
import fenrivik.model.TripModel

sealed class PaymentSelectionUiModel {
    object Loading : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel()

    /**
     * serviceFee is nullable, so Ready can be built with no fee to show.
     */
    data class Ready(
        val isCardEnabled: Boolean,
        val isPaypalEnabled: Boolean,
        val isPaymentMethodSelected: Boolean,
        val inclickTrips: List<TripModel>,
        val travelersCount: Int,
        val serviceFee: MoneyModel?,
    ) : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel()

    data class Error(
        val error: ErrorModel,
    ) : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel()

    /**
     * Update carries Ready's fields minus isCardEnabled and isPaypalEnabled, so card and PayPal
     * enablement is set only through Ready.
     */
    data class Update(
        val isPaymentMethodSelected: Boolean,
        val inclickTrips: List<TripModel>,
        val travelersCount: Int,
        val serviceFee: MoneyModel?,
    ) : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel()
}
