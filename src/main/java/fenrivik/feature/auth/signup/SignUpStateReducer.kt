/*
 * Reduces each event into a new SignUpState. A TAC decision change only updates isTacAccepted.
 * Every other event is passed to all three sub-reducers, and each one returns its own part of the
 * state.
 */
package fenrivik.feature.auth.signup

import fenrivik.feature.auth.signup.email.SignUpWithEmailStateReducer
import fenrivik.feature.auth.signup.interact.ObserveDecisionOnTacEvent
import fenrivik.feature.auth.sso.facebook.SsoWithFacebookStateReducer
import fenrivik.feature.auth.sso.google.SsoWithGoogleStateReducer

import io.reactivex.functions.BiFunction

class SignUpStateReducer(
    private val emailStateReducer: SignUpWithEmailStateReducer,
    private val facebookStateReducer: SsoWithFacebookStateReducer,
    private val googleStateReducer: SsoWithGoogleStateReducer
) : BiFunction<SignUpState, Any, SignUpState> {

    override fun apply(currentState: SignUpState, event: Any): SignUpState {
        // TAC decision events never reach the email, Facebook or Google reducers, so those parts
        // stay unchanged.
        return if (event is ObserveDecisionOnTacEvent.DecisionOnTacChanged)
            currentState.copy(isTacAccepted = event.tac.accepted)
        else currentState.copy(
            email = emailStateReducer.apply(currentState.email, event),
            facebook = facebookStateReducer.apply(currentState.facebook, event),
            google = googleStateReducer.apply(currentState.google, event)
        )
    }
}
