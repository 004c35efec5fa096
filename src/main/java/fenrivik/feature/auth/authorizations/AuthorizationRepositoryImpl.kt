/*
 * Delegates login to the remote factory and persists any returned Authorization before handing it
 * back.
 */
package fenrivik.feature.auth.authorizations

import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.password.Password

internal class AuthorizationRepositoryImpl(
    private val authorizationFactoryAtRemote: AuthorizationFactoryAtRemote,
    private val authorizationStorageOnDisk: AuthorizationStorageOnDisk
) : AuthorizationRepository {

    override fun create(email: Email, password: Password): Authorization? {
        // apply runs save only on a non-null result and still returns that same Authorization, so
        // a failed login saves nothing.
        return authorizationFactoryAtRemote.create(email, password)?.apply { authorizationStorageOnDisk.save(this) }
    }

    override fun create(provider: OauthProvider, token: String): Authorization? {
        return authorizationFactoryAtRemote.create(provider, token)?.apply { authorizationStorageOnDisk.save(this) }
    }
}
