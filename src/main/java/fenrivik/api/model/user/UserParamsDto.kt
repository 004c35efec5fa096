/*
 * Builds a request body for user credentials and terms acceptance.
 */
package fenrivik.api.model.user

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so unset strings are left out, while terms_accepted is always
 * written because it defaults to false.
 */
class UserParamsDto(
        @SerializedName("email") val email: String? = null,
        @SerializedName("password") val password: String? = null,
        @SerializedName("password_confirmation") val passwordConfirmation: String? = null,
        @SerializedName("terms_accepted") val termsAccepted: Boolean = false )
