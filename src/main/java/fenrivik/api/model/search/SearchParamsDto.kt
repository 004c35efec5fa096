package fenrivik.api.model.search

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.PassengerDto

/**
 * Describes a search request. Each end is an Int id paired with a type string. Dates travel as
 * plain strings. SearchDto reads the same shape back under its "query" key.
 */
class SearchParamsDto(
        @SerializedName("departure_id")
        val departureId: Int,
        @SerializedName("departure_type")
        val departureType: String,
        @SerializedName("arrival_id")
        val arrivalId: Int,
        @SerializedName("arrival_type")
        val arrivalType: String,
        @SerializedName("departure_on")
        val departureOn: String,
        @SerializedName("return_on")
        val returnOn: String?,
        @SerializedName("passengers")
        val passengers: List<PassengerDto>
)
