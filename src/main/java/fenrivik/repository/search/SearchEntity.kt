/*
 * Gson-serialized record of one search, flattening its two stops into id, name, code and a type
 * string.
 */
package fenrivik.repository.search

import com.google.gson.annotations.SerializedName

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

/**
 * createdAt is mutable and nullable: the mapper leaves it null, the repository stamps it before
 * saving, and it orders the stored history. Stop codes may be null.
 */
data class SearchEntity(
    @SerializedName("departure_stop_id")
    val departureStopId: Int,

    @SerializedName("departure_stop_name")
    val departureStopName: String,

    @SerializedName("departure_stop_code")
    val departureStopCode: String?,

    @SerializedName("departure_stop_type")
    val departureStopType: String,

    @SerializedName("arrival_stop_id")
    val arrivalStopId: Int,

    @SerializedName("arrival_stop_name")
    val arrivalStopName: String,

    @SerializedName("arrival_stop_code")
    val arrivalStopCode: String?,

    @SerializedName("arrival_stop_type")
    val arrivalStopType: String,

    @SerializedName("outbound_date")
    val outboundDate: LocalDate,

    @SerializedName("inbound_date")
    val inboundDate: LocalDate?,

    @SerializedName("created_at")
    var createdAt: Instant?
)
