/*
 * User actions on the documents screen: going back, or opening one chosen document.
 */
package fenrivik.feature.trip.documents.presentation

import fenrivik.model.DocumentModel

sealed class TripDocumentsUiEvent {
    object Back : TripDocumentsUiEvent()
    data class Open(val document: DocumentModel) : TripDocumentsUiEvent()
}
