/*
 * Exposes the presenter that handles trip-details UI events and renders trip-details UI models.
 */
package fenrivik.feature.trip.details.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.trip.details.presentation.TripDetailsUiEvent
import fenrivik.feature.trip.details.presentation.TripDetailsUiModel

interface TripDetailsComponent {

    fun presenter(): Presenter<TripDetailsUiEvent, TripDetailsUiModel>
}
