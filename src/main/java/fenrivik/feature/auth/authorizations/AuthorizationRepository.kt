/*
 * Entry point for logging in, by email and password or by provider token, returning null on
 * failure.
 */
package fenrivik.feature.auth.authorizations

import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.password.Password

interface AuthorizationRepository {

    fun create(email: Email, password: Password): Authorization?

    fun create(provider: OauthProvider, token: String): Authorization?
}
