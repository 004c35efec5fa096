package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName

import fenrivik.model.DocumentModel

/**
 * Gson fills these fields directly, so a stored entry missing one can hold null.
 */
data class DocumentEntity(
  @SerializedName("mime") val mime: String,
  @SerializedName("url") val url: String
) {
  constructor(documentModel: DocumentModel) : this(
    documentModel.mime,
    documentModel.url
  )

  fun toDocumentModel(): DocumentModel {
    return DocumentModel(mime, url)
  }
}
