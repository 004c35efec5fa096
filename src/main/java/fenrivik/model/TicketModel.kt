/*
 * Holds one order's legs, documents, conditions and fare data, and derives the trip's endpoints
 * and duration from its legs ordered by departure time.
 */
package fenrivik.model

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

data class TicketModel internal constructor(
    val orderId: String,
    val departureMetadata: String?,
    val arrivalMetadata: String?,
    val isCancelled: Boolean,
    val documents: List<DocumentModel>,
    val conditions: List<ConditionModel>,
    val legs: List<LegModel>,
    val cancellationUrl: String?,
    val farePriceAmount: Int? = null,
    val farePriceCurrency: String? = null,
    val referenceNumber: String = "",
    val bonusCard: BonusCardModel? = null,
    val fares: List<FareModel>? = null
) {
    /**
     * Sorted once on first access and cached; every derived property below calls first() or last()
     * on it, so reading them with empty legs throws NoSuchElementException.
     */
    val sortedLegs: List<LegModel> by lazy { legs.sortedBy { it.departureAt } }

    val departureAt: OffsetDateTime
        get() = sortedLegs.first().departureAt

    val departureName: String?
        get() = sortedLegs.first().departureName

    val arrivalAt: OffsetDateTime
        get() = sortedLegs.last().arrivalAt

    val arrivalName: String?
        get() = sortedLegs.last().arrivalName

    /**
     * Runs from the earliest departure to the arrival of the last-departing leg, e.g. 08:00+01:00
     * to 11:30+01:00 gives PT3H30M.
     */
    val duration: Duration
        get() =
            Duration.between(
                sortedLegs.first().departureAt,
                sortedLegs.last().arrivalAt
            )
}
