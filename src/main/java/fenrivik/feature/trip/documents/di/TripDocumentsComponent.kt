/*
 * Exposes the presenter for the trip documents screen, typed by that screen's UI events and UI
 * models.
 */
package fenrivik.feature.trip.documents.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiEvent
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiModel

interface TripDocumentsComponent {
    fun presenter(): Presenter<TripDocumentsUiEvent, TripDocumentsUiModel>
}
