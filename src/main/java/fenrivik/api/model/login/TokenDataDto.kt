/*
 * Holds session tokens as Gson parses them: an auth token with its expiry time, a refresh token,
 * and a JWT, which is the only one that may be null.
 */
package fenrivik.api.model.login

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

data class TokenDataDto (
        @SerializedName("auth_token")
        var authToken: String,
        @SerializedName("auth_token_expires_at")
        var authTokenExpiresAt: OffsetDateTime,
        @SerializedName("auth_token_refresh")
        var authTokenRefresh: String,
        @SerializedName("jwt_token")
        var jwtToken: String?
)
