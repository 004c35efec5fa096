/*
 * The render state for the confirmation screen: three flags telling the view which sections to
 * show.
 */
package fenrivik.feature.payment.confirmation.presentation

sealed class PaymentConfirmationUiModel {
    data class Ready(
        val shouldDisplayTicket: Boolean,
        val shouldDisplayNps: Boolean,
        val shouldDisplayBookingReturnJourney: Boolean
    ) : PaymentConfirmationUiModel()
}
