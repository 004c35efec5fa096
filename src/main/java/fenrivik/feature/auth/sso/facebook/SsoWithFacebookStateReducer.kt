/*
 * Folds SSO events into SsoWithFacebookState, so the state reflects the latest attempt.
 */
package fenrivik.feature.auth.sso.facebook

import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookEvent
import io.reactivex.functions.BiFunction

class SsoWithFacebookStateReducer : BiFunction<SsoWithFacebookState, Any, SsoWithFacebookState> {

    /**
     * Events are typed Any so a mixed stream can be folded here; anything unrecognized returns the
     * current state unchanged.
     */
    override fun apply(currentState: SsoWithFacebookState, event: Any): SsoWithFacebookState {
        return when (event) {
            // Starting an attempt clears the old reasons so stale errors disappear, but ssoSuccess
            // is left as it was.
            ExecuteSsoWithFacebookEvent.Message.InFlight -> currentState.copy(ssoInFlight = true, ssoFailureReasons = listOf())
            ExecuteSsoWithFacebookEvent.Result.Success -> currentState.copy(ssoInFlight = false, ssoSuccess = true, ssoFailureReasons = listOf())
            is ExecuteSsoWithFacebookEvent.Result.Failed -> currentState.copy(ssoInFlight = false, ssoSuccess = false, ssoFailureReasons = event.reasons)
            else -> currentState
        }
    }

}
