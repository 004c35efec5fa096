/*
 * Obtains an Authorization from credentials or a provider token; null signals that the attempt
 * failed.
 */
package fenrivik.feature.auth.authorizations

import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.password.Password

interface AuthorizationFactoryAtRemote {

    fun create(email: Email, password: Password): Authorization?

    fun create(provider: OauthProvider, token: String): Authorization?
}
