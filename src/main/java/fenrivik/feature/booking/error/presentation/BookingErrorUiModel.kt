/*
 * States the presenter renders: the initial visibility of proceed-anyway, or a request to confirm
 * the abort.
 */
package fenrivik.feature.booking.error.presentation

sealed class BookingErrorUiModel {
    data class Ready(val isProceedAnywayVisible: Boolean) : BookingErrorUiModel()
    object AbortBookingDialog : BookingErrorUiModel()
}
