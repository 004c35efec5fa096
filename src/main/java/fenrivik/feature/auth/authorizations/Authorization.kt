/*
 * Holds the tokens from a successful login; jwtToken may be absent.
 */
package fenrivik.feature.auth.authorizations

import org.threeten.bp.OffsetDateTime

data class Authorization(
    val authToken: String,
    val authTokenExpiresAt: OffsetDateTime,
    val authTokenRefresh: String,
    val jwtToken: String?
)
