/*
 * Drives the trip documents screen. Back routes navigation back. Open resolves a document's file
 * path off the main thread, then either shows the file in the app or hands it to an external
 * viewer, chosen by MIME type. A coroutine scope lives from onAttach to onDetach, so open must run
 * only while attached, and detaching cancels any pending lookup.
 */
package fenrivik.feature.trip.documents.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.model.DocumentModel
import fenrivik.repository.document.DocumentRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripDocumentsPresenter(
    private val repository: DocumentRepository
) : PresenterBase<TripDocumentsUiEvent, TripDocumentsUiModel>() {

    private lateinit var scope: CoroutineScope

    override fun onAttach(view: View<TripDocumentsUiModel>) {
        super.onAttach(view)
        scope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: TripDocumentsUiEvent) {
        when (event) {
            is TripDocumentsUiEvent.Back -> view?.route(Route.NavigationBack)
            is TripDocumentsUiEvent.Open -> open(event.document)
        }
    }

    fun open(document: DocumentModel) {
        scope.launch {
            view?.render(TripDocumentsUiModel.Loading)
            // The path lookup runs on the IO dispatcher. Any exception becomes null, and orEmpty
            // turns that into an empty string, so a failed lookup ends in the blank-path error
            // branch.
            val path = withContext(Dispatchers.IO) {
                try {
                    repository.retrieveAbsolutePath(document)
                } catch (e: Exception) {
                    null
                }
            }.orEmpty()
            when {
                path.isBlank() -> view?.render(TripDocumentsUiModel.Error(message = "Invalid document path"))
                document.mime == "image/png" -> view?.render(TripDocumentsUiModel.File(filePath = path))
                document.mime == "application/pdf" -> view?.route(Route.TripDocumentExternal(path))
            }
        }
    }
}
