/*
 * Folds Google SSO events into SsoWithGoogleState as an RxJava BiFunction of current state and
 * event. InFlight clears old failures, Success sets the success flag, Failed clears it and stores
 * the reasons.
 */
package fenrivik.feature.auth.sso.google

import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleEvent
import io.reactivex.functions.BiFunction

class SsoWithGoogleStateReducer : BiFunction<SsoWithGoogleState, Any, SsoWithGoogleState> {

    override fun apply(currentState: SsoWithGoogleState, event: Any): SsoWithGoogleState {

        var newState = currentState

        when (event) {
            else -> {
                when (event) {
                    // The previous success flag is kept while a new request is in flight
                    ExecuteSsoWithGoogleEvent.Message.InFlight ->
                        newState = newState.copy(
                            ssoInFlight = true,
                            ssoFailureReasons = emptyList()
                        )

                    ExecuteSsoWithGoogleEvent.Result.Success ->
                        newState = newState.copy(
                            ssoInFlight = false,
                            ssoSuccess = true,
                            ssoFailureReasons = emptyList()
                        )

                    is ExecuteSsoWithGoogleEvent.Result.Failed -> {
                        // Reasons replace any earlier list rather than being appended, so the
                        // mapper shows a message from this attempt only.
                        newState = newState.copy(
                            ssoInFlight = false,
                            ssoSuccess = false,
                            ssoFailureReasons = event.reasons
                        )
                    }
                }
            }
        }
        // Any other event type matches no branch, so the current state comes back unchanged.
        return newState
    }
}
