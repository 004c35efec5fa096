/*
 * Holds the single order the trip-details view renders.
 */
package fenrivik.feature.trip.details.presentation

import fenrivik.model.OrderModel

data class TripDetailsUiModel(

    val order: OrderModel

)
