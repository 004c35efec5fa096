/*
 * Combines the email, Facebook and Google login sub-states and works out which login routes are
 * allowed, blocking all of them while any one is running.
 */
package fenrivik.feature.auth.login

import fenrivik.feature.auth.login.email.LoginWithEmailState
import fenrivik.feature.auth.sso.facebook.SsoWithFacebookState
import fenrivik.feature.auth.sso.google.SsoWithGoogleState

data class LoginState(
        val email: LoginWithEmailState = LoginWithEmailState(),
        val facebook: SsoWithFacebookState = SsoWithFacebookState(),
        val google: SsoWithGoogleState = SsoWithGoogleState()
) {

    /**
     * Computed once per instance, so each copy recomputes it; true if any of the three sub-states
     * reports a request in flight.
     */
    val anyAuthorizationInFlight: Boolean =
            (email.loginInFlight || facebook.ssoInFlight || google.ssoInFlight)

    val emailLoginPossible: Boolean =
            (!email.emailInvalid && !email.passwordInvalid && !anyAuthorizationInFlight)

    val facebookSsoPossible: Boolean = !anyAuthorizationInFlight

    val googleSsoPossible: Boolean = !anyAuthorizationInFlight

}
