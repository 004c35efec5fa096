/*
 * User actions the booking error screen sends to its presenter. The two events that carry a token
 * both lead to the same payment update and guidance route.
 */
package fenrivik.feature.booking.error.presentation

sealed class BookingErrorUiEvent {
    object Close : BookingErrorUiEvent()
    object ContactSupport : BookingErrorUiEvent()
    object TryAgain : BookingErrorUiEvent()
    object SearchAnotherTicket : BookingErrorUiEvent()
    data class ProceedAnyway(val fareBookingToken: String) : BookingErrorUiEvent()
    data class AbortBookingConfirmed(val fareBookingToken: String) : BookingErrorUiEvent()
}
