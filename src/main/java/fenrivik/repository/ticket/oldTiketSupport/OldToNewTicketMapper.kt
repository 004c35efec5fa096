/*
 * Converts a JSON array of tickets in an older layout into current TicketModel values. map parses
 * the string with the configured Gson into OldTicketModel objects, then mapOldTicket converts each
 * one. Conditions go through mapOldCondition, and legs go through mapOldLeg, which sends
 * lower-case transport strings through mapTransportType. Required fields are asserted with !!, so
 * one ticket, leg, condition or link missing any of them throws NullPointerException and aborts
 * the whole list.
 */
package fenrivik.repository.ticket.oldTiketSupport

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import fenrivik.extension.log.logToRemote
import fenrivik.model.ConditionModel
import fenrivik.model.LegModel
import fenrivik.model.TermsAndConditionsModel
import fenrivik.model.TicketModel
import fenrivik.model.TransportModel
import fenrivik.repository.ticket.oldTiketSupport.models.OldLegModel
import fenrivik.repository.ticket.oldTiketSupport.models.OldTicketModel

import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

class OldToNewTicketMapper {

    // Skips the backing fields generated for delegated properties
    var excludeStrategy: ExclusionStrategy = object : ExclusionStrategy {
        // The name is matched by substring, so any field whose name merely contains the suffix is
        // skipped too; no class is ever skipped.
        override fun shouldSkipField(field: FieldAttributes) = field.name.contains("\$delegate")
        override fun shouldSkipClass(clazz: Class<*>) = false
    }

    /**
     * LOWER_CASE_WITH_UNDERSCORES makes a key such as order_id fill orderId. excludeStrategy is
     * read only here, during construction, so assigning it a new value later leaves this Gson
     * unchanged.
     */
    val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        .registerTypeAdapter(TermsAndConditionsModel.TermsAndConditionsType::class.java, TermsAndConditionsTypeAdapter())
        .setExclusionStrategies(excludeStrategy)
        .create()

    /**
     * A null string yields an empty list, and so does the JSON literal null, for which Gson
     * returns null. Malformed JSON throws from Gson instead.
     */
    fun map(json: String?): List<TicketModel> = json
        ?.let { mapJsonToOldTicketModels(json) }
        ?.map { mapOldTicket(it) }
        .orEmpty()

    /**
     * A missing conditions list becomes empty, and a missing referenceNumber becomes "". The
     * fares and the unnamed slot start as null.
     */
    fun mapOldTicket(ticket: OldTicketModel) = TicketModel(
        orderId = ticket.orderId!!,
        departureMetadata = ticket.departureMetadata,
        arrivalMetadata = ticket.arrivalMetadata,
        isCancelled = ticket.isCancelled,
        documents = ticket.documents!!,
        conditions = ticket.conditions?.map { mapOldCondition(it) }.orEmpty(),
        legs = ticket.legs!!.map { mapOldLeg(it) },
        null,
        bonusCard = ticket.bonusCard,
        referenceNumber = ticket.referenceNumber ?: "",
        fares = null
    )


    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * OldTicketModel elements rather than plain maps.
     */
    fun mapJsonToOldTicketModels(it: String): List<OldTicketModel> {
        val type = object : TypeToken<List<OldTicketModel>>() {}.type
        return gson.fromJson<List<OldTicketModel>>(it, type)
    }

    /**
     * Links become a map keyed by name, so a repeated name keeps only its last url.
     */
    fun mapOldCondition(oldCondition: TermsAndConditionsModel) = ConditionModel(
        conditionsText = oldCondition.text!!,
        links = oldCondition.links!!.associate { it.name!! to it.url!! }
    )

    /**
     * Each unnamed null follows a metadata argument, and transportName fills two slots: once as it
     * is and once with null replaced by "". duration is whole seconds; for example, 5400 gives a
     * Duration of 1 h 30 min.
     */
    fun mapOldLeg(oldLeg: OldLegModel) = LegModel(
        departureAt = oldLeg.departureAt!!,
        departureName = oldLeg.departureName!!,
        departureMetadata = oldLeg.departureMetadata,
        null,
        arrivalAt = oldLeg.arrivalAt!!,
        arrivalName = oldLeg.arrivalName!!,
        arrivalMetadata = oldLeg.arrivalMetadata,
        null,
        oldLeg.transportName,
        oldLeg.logoUrl,
        oldLeg.transportName ?: "",
        transportType = mapTransportType(oldLeg.transportType),
        duration = Duration.ofSeconds(oldLeg.duration.toLong())
    )

    /**
     * Matching is case-sensitive. "BUS", null and even "unknown" all reach the else branch, so
     * each is reported remotely and becomes UNKNOWN.
     */
    fun mapTransportType(transportType: String?): TransportModel.Type = when (transportType) {
        "ride_share" -> TransportModel.Type.RIDE_SHARE
        "bus" -> TransportModel.Type.BUS
        "taxi" -> TransportModel.Type.TAXI
        "walk" -> TransportModel.Type.WALK
        "plane" -> TransportModel.Type.PLANE
        "train" -> TransportModel.Type.TRAIN
        else -> {
            logToRemote("trying to map unknown transportType: $transportType")
            TransportModel.Type.UNKNOWN
        }
    }

}
