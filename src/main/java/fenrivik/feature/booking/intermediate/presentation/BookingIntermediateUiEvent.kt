/*
 * Screen actions: book the fare named by a token, or go back.
 */
package fenrivik.feature.booking.intermediate.presentation

sealed class BookingIntermediateUiEvent {
    data class BookNext(val fareBookingToken: String) : BookingIntermediateUiEvent()
    object Back : BookingIntermediateUiEvent()
}
