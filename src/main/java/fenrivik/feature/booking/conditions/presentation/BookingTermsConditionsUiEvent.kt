/*
 * Events the view sends to its presenter, here the back action.
 */
package fenrivik.feature.booking.conditions.presentation

sealed class BookingTermsConditionsUiEvent {

    object Back : BookingTermsConditionsUiEvent()
    
}
