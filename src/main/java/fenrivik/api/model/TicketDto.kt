/*
 * Issued ticket data: tokens, fare ids and reference numbers as lists, cancellation state, and PDF
 * and PNG ticket links. Missing keys leave lists and strings null, isVoid false and
 * numberOfPassengers 0.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class TicketDto {
    @SerializedName("booking_tokens")
    var bookingTokens: List<String>? = null

    @SerializedName("cancellation_url")
    var cancellationUrl: String? = null

    /**
     * Kept as a raw string and not parsed into a date.
     */
    @SerializedName("cancelled_at")
    var cancelledAt: String? = null

    @SerializedName("fare_ids")
    var fareIds: List<String>? = null

    @SerializedName("is_void")
    var isVoid: Boolean = false

    @SerializedName("number_of_passengers")
    var numberOfPassengers: Int = 0

    @SerializedName("provider")
    var provider: String? = null

    @SerializedName("reference_numbers")
    var referenceNumbers: List<String>? = null

    @SerializedName("pdf_ticket_url")
    var ticketUrlPdf: String? = null

    @SerializedName("png_ticket_url")
    var ticketUrlPng: String? = null
}
