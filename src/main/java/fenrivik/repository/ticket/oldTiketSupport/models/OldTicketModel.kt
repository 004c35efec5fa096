/*
 * A mutable record of a ticket in the older format. It holds the trip's overall departure and
 * arrival, a cancellation flag, the price as an amount plus a currency code, a reference number,
 * an optional bonus card, attached documents and conditions, and its legs as OldLegModel items.
 * Fields start as null or false and are set one at a time. Equality and hashing run over the same
 * fifteen fields, and through the legs list they rely on OldLegModel's field-by-field equals and
 * hashCode.
 */
package fenrivik.repository.ticket.oldTiketSupport.models

import fenrivik.model.BonusCardModel
import fenrivik.model.DocumentModel
import fenrivik.model.TermsAndConditionsModel

import org.threeten.bp.OffsetDateTime

class OldTicketModel() {
    var orderId: String? = null
    var departureAt: OffsetDateTime? = null
    var departureName: String? = null
    var departureMetadata: String? = null
    var arrivalAt: OffsetDateTime? = null
    var arrivalName: String? = null
    var arrivalMetadata: String? = null
    var isCancelled: Boolean = false
    var documents: List<DocumentModel>? = null
    var conditions: List<TermsAndConditionsModel>? = null
    var legs: List<OldLegModel>? = null
    var farePriceAmount: Int? = null
    var farePriceCurrency: String? = null
    var referenceNumber: String? = null
    var bonusCard: BonusCardModel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is OldTicketModel) {
            // List fields compare by size and element order, so the same legs in another order
            // make two tickets unequal. A null list also differs from an empty one.
            if (orderId == other.orderId && departureAt == other.departureAt && departureName == other.departureName && departureMetadata == other.departureMetadata && arrivalAt == other.arrivalAt && arrivalName == other.arrivalName && arrivalMetadata == other.arrivalMetadata && isCancelled == other.isCancelled && documents == other.documents && conditions == other.conditions && legs == other.legs && farePriceAmount == other.farePriceAmount && farePriceCurrency == other.farePriceCurrency && referenceNumber == other.referenceNumber && bonusCard == other.bonusCard) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Uses the same 31-multiplier fold as the leg model, in declaration order with null counted as
     * 0. Intermediate products overflow and wrap silently, as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (departureAt?.hashCode() ?: 0)
        result = 31 * result + (departureName?.hashCode() ?: 0)
        result = 31 * result + (departureMetadata?.hashCode() ?: 0)
        result = 31 * result + (arrivalAt?.hashCode() ?: 0)
        result = 31 * result + (arrivalName?.hashCode() ?: 0)
        result = 31 * result + (arrivalMetadata?.hashCode() ?: 0)
        // The flag adds 1 when the ticket is cancelled and 0 otherwise, so the same ticket
        // cancelled and not cancelled usually hashes differently.
        result = 31 * result + (if (isCancelled) 1 else 0)
        result = 31 * result + (documents?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (legs?.hashCode() ?: 0)
        result = 31 * result + (farePriceAmount?.hashCode() ?: 0)
        result = 31 * result + (farePriceCurrency?.hashCode() ?: 0)
        result = 31 * result + (referenceNumber?.hashCode() ?: 0)
        result = 31 * result + (bonusCard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OldTicketModel(orderId=$orderId, departureAt=$departureAt, departureName=$departureName, departureMetadata=$departureMetadata, arrivalAt=$arrivalAt, arrivalName=$arrivalName, arrivalMetadata=$arrivalMetadata, isCancelled=$isCancelled, documents=$documents, conditions=$conditions, legs=$legs, farePriceAmount=$farePriceAmount, farePriceCurrency=$farePriceCurrency, referenceNumber=$referenceNumber, bonusCard=$bonusCard)"
    }


}
