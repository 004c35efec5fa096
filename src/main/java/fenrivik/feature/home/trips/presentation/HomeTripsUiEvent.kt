/*
 * Lists the user actions the trips screen sends to its presenter, one carrying an order id.
 */
package fenrivik.feature.home.trips.presentation

sealed class HomeTripsUiEvent {
    object UiEventRetry : HomeTripsUiEvent()
    data class UiEventOpen(val orderId: String) : HomeTripsUiEvent()
    object UiEventSearch : HomeTripsUiEvent()
    object UiEventLogin : HomeTripsUiEvent()
}
