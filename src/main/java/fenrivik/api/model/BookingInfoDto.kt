/*
 * Mutable booker details for Gson. Every field is a nullable var that defaults to null, so an
 * instance can be created empty and filled in step by step. Keys missing from the JSON leave their
 * fields null.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class BookingInfoDto {
    @SerializedName("de_bahn_bonus_card_number")
    var bonusCardNumber: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("country_iso_code")
    var countryIsoCode: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("name_prefix")
    var namePrefix: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("post_code")
    var postCode: String? = null

    @SerializedName("street")
    var street: String? = null
}
