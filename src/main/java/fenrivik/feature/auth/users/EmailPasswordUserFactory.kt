/*
 * Contract for registering a user by email and password, returning null on success or a Failure
 * naming why it was refused.
 */
package fenrivik.feature.auth.users

import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.password.Password

interface EmailPasswordUserFactory {

    sealed class Failure {
        object InvalidCredentials : Failure()
        object EmailTaken : Failure()
        object Unknown : Failure()
    }

    @Throws(InterruptedException::class)
    fun create(email: Email, password: Password): Failure?
}
