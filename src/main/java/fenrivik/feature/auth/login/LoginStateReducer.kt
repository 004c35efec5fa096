/*
 * Reduces login state by giving each event to all three sub-reducers and rebuilding the combined
 * state from their three results.
 */
package fenrivik.feature.auth.login

import fenrivik.feature.auth.login.email.LoginWithEmailStateReducer
import fenrivik.feature.auth.sso.facebook.SsoWithFacebookStateReducer
import fenrivik.feature.auth.sso.google.SsoWithGoogleStateReducer

import io.reactivex.functions.BiFunction

class LoginStateReducer(
        val emailStateReducer: LoginWithEmailStateReducer,
        val facebookStateReducer: SsoWithFacebookStateReducer,
        val googleStateReducer: SsoWithGoogleStateReducer) : BiFunction<LoginState, Any, LoginState> {

    override fun apply(currentState: LoginState, event: Any): LoginState {
        // Positional arguments follow the constructor order email, facebook, google; building a
        // new instance recomputes every derived flag from the new sub-states.
        return currentState.copy(
                emailStateReducer.apply(currentState.email, event),
                facebookStateReducer.apply(currentState.facebook, event),
                googleStateReducer.apply(currentState.google, event)
        )
    }

}
