/*
 * A mutable holder for one leg of a journey in the older ticket format: its departure and arrival
 * times, names and metadata, transport details, a fare id and an integer duration. Every field is
 * a var with a null or zero default, so an instance starts empty and is filled by assignment.
 * Equality, hashing and text output are written by hand over the same eleven fields.
 */
package fenrivik.repository.ticket.oldTiketSupport.models

import org.threeten.bp.OffsetDateTime

class OldLegModel() {
    var fareId: String? = null
    var departureAt: OffsetDateTime? = null
    var departureName: String? = null
    var departureMetadata: String? = null
    var arrivalAt: OffsetDateTime? = null
    var arrivalName: String? = null
    var arrivalMetadata: String? = null
    var logoUrl: String? = null
    var transportName: String? = null
    var transportType: String? = null
    var duration: Int = 0

    /**
     * Two legs are equal only when all eleven fields match, with null equal only to null.
     * OffsetDateTime equality also compares the offset, so the same instant given in two offsets
     * counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is OldLegModel) {
            if (fareId == other.fareId && departureAt == other.departureAt && departureName == other.departureName && departureMetadata == other.departureMetadata && arrivalAt == other.arrivalAt && arrivalName == other.arrivalName && arrivalMetadata == other.arrivalMetadata && logoUrl == other.logoUrl && transportName == other.transportName && transportType == other.transportType && duration == other.duration) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field hash, with null
     * counted as 0, so a leg with only duration = 5 set hashes to 5. Because every field is
     * mutable, changing one after the leg is stored in a hash set or used as a map key changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = fareId?.hashCode() ?: 0
        result = 31 * result + (departureAt?.hashCode() ?: 0)
        result = 31 * result + (departureName?.hashCode() ?: 0)
        result = 31 * result + (departureMetadata?.hashCode() ?: 0)
        result = 31 * result + (arrivalAt?.hashCode() ?: 0)
        result = 31 * result + (arrivalName?.hashCode() ?: 0)
        result = 31 * result + (arrivalMetadata?.hashCode() ?: 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (transportName?.hashCode() ?: 0)
        result = 31 * result + (transportType?.hashCode() ?: 0)
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        return "OldLegModel(fareId=$fareId, departureAt=$departureAt, departureName=$departureName, departureMetadata=$departureMetadata, arrivalAt=$arrivalAt, arrivalName=$arrivalName, arrivalMetadata=$arrivalMetadata, logoUrl=$logoUrl, transportName=$transportName, transportType=$transportType, duration=$duration)"
    }
}
