/*
 * Collects a ticket's downloadable documents, tagging each URL with its MIME type.
 */
package fenrivik.model.mapper

import fenrivik.api.model.TicketDto
import fenrivik.model.DocumentModel

class DocumentModelMapper {

    /**
     * The PDF entry comes before the PNG one, and a ticket with neither URL yields an empty list.
     */
    fun map(dto: TicketDto) = arrayListOf<DocumentModel>().apply {
        dto.ticketUrlPdf?.also {
            add(DocumentModel("application/pdf", it))
        }
        dto.ticketUrlPng?.also {
            add(DocumentModel("image/png", it))
        }
    }
}
