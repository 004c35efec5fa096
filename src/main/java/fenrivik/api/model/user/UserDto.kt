/*
 * Holds a user account as Gson reads it: address, names, email, consent flags, a bonus card number
 * and two identifiers. Every property is nullable and stays null when its snake_case key is
 * absent, so callers must handle a partly filled user.
 */
package fenrivik.api.model.user

import com.google.gson.annotations.SerializedName

class UserDto {
    @SerializedName("address_line_1") var addressLine1: String? = null
    @SerializedName("address_line_2") var addressLine2: String? = null
    @SerializedName("city") var city: String? = null
    @SerializedName("country_iso_code") var countryIsoCode: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("first_name") var firstName: String? = null
    /**
     * Two identifiers arrive independently: the numeric id here and the string uuid below. Neither
     * is derived from the other.
     */
    @SerializedName("id") var id: Int? = null
    @SerializedName("last_name") var lastName: String? = null
    @SerializedName("name_prefix") var namePrefix: String? = null
    @SerializedName("newsletter") var newsletter: Boolean? = null
    @SerializedName("post_code") var postCode: String? = null
    @SerializedName("terms_accepted") var termsAccepted: Boolean? = null
    @SerializedName("uuid") var uuid: String? = null
    @SerializedName("de_bahn_bonus_card_number") var deBahnBonusCardNumber: String? = null
}
