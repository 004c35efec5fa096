package fenrivik.repository.document

import fenrivik.model.DocumentModel

import java.io.IOException

/**
 * Interface for document repository to download content to local storage
 */
interface DocumentRepository {

    /**
     * Download all documents contained on the list
     * @param documents: list of documents to download
     */
    fun downloadAll(documents: MutableList<DocumentModel>)

    /**
     * Retrieves document absolute path
     * @param document: document
     */
    @Throws(IOException::class)
    fun retrieveAbsolutePath(document: DocumentModel): String?
}
