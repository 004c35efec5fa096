/*
 * Lists the user actions the booking guidance screen sends to its presenter: going back, starting
 * fresh, adding a card, PayPal or Google Pay, picking or clearing a payment method, and moving on
 * to the next booking.
 */
package fenrivik.feature.booking.guidance.presentation

import fenrivik.model.PaymentMethodModel

sealed class BookingGuidanceUiEvent {
    object Back: BookingGuidanceUiEvent()
    object OnFreshStart: BookingGuidanceUiEvent()
    object AddCreditCard: BookingGuidanceUiEvent()
    object AddPaypal: BookingGuidanceUiEvent()
    object AddGooglePay: BookingGuidanceUiEvent()
    data class SelectedMethod(val paymentMethod: PaymentMethodModel): BookingGuidanceUiEvent()
    object DeselectedMethod: BookingGuidanceUiEvent()
    object BookNext: BookingGuidanceUiEvent()
}
