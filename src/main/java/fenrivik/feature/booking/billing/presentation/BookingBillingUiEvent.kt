/*
 * Lists the billing screen's user actions: going back, choosing a country, and completing with the
 * entered billing model.
 */
package fenrivik.feature.booking.billing.presentation

import fenrivik.model.BillingModel

sealed class BookingBillingUiEvent {
    object Back : BookingBillingUiEvent()
    object SelectCountry : BookingBillingUiEvent()
    data class Complete(val model: BillingModel) : BookingBillingUiEvent()
}
