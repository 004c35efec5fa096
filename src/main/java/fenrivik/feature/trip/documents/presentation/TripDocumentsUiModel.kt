/*
 * States the documents screen renders: an error message, a loading indicator, or a local file path
 * to display.
 */
package fenrivik.feature.trip.documents.presentation

sealed class TripDocumentsUiModel {
    data class Error(val message: String) : TripDocumentsUiModel()
    object Loading : TripDocumentsUiModel()
    data class File(val filePath: String) : TripDocumentsUiModel()
}
