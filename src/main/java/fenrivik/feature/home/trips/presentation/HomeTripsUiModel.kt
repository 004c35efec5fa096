/*
 * Lists the states the trips screen can render: loading, loaded, grouped orders with the login
 * state, and an error wrapping an ErrorModel.
 */
package fenrivik.feature.home.trips.presentation

import fenrivik.model.ErrorModel
import fenrivik.model.OrderModel

sealed class HomeTripsUiModel {
    data class Loading(var isLoggedIn: Boolean) : HomeTripsUiModel()
    object Loaded : HomeTripsUiModel()
    data class Orders(val isLoggedIn: Boolean, val upcoming: List<OrderModel>, val past: List<OrderModel>, val cancelled: List<OrderModel>) : HomeTripsUiModel()
    data class Error(val error: ErrorModel) : HomeTripsUiModel()
}
