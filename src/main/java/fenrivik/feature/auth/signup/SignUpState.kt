/*
 * Holds the combined sign-up screen state and derives from it whether an authorization request is
 * in flight and which sign-up actions may start.
 */
package fenrivik.feature.auth.signup

import fenrivik.feature.auth.signup.email.SignUpWithEmailState
import fenrivik.feature.auth.sso.facebook.SsoWithFacebookState
import fenrivik.feature.auth.sso.google.SsoWithGoogleState

data class SignUpState(
    val email: SignUpWithEmailState = SignUpWithEmailState(),
    val facebook: SsoWithFacebookState = SsoWithFacebookState(),
    val google: SsoWithGoogleState = SsoWithGoogleState(),
    val isTacAccepted: Boolean = false
) {

    val isGdprCompliant = isTacAccepted

    val anyAuthorizationInFlight
        get() = email.signUpInFlight || facebook.ssoInFlight || google.ssoInFlight


    /**
     * Because && binds tighter than ||, email sign-up is possible when nothing is in flight and
     * either no in-flight events were counted yet or the email, the password and the TAC are all
     * valid.
     */
    val emailSignUpPossible
        get() =
            (email.signUpInFlightEvents == 0 ||
            !email.emailInvalid &&
            !email.passwordInvalid &&
            isGdprCompliant) &&
            !anyAuthorizationInFlight


    val facebookSignUpPossible
        get() = !anyAuthorizationInFlight

    val googleSignUpPossible
        get() = !anyAuthorizationInFlight
}
