/*
 * Points to a document by its MIME type and URL.
 */
package fenrivik.model

data class DocumentModel(val mime: String, val url: String)
