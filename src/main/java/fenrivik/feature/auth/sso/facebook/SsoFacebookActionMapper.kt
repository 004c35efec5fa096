/*
 * Turns each Facebook SSO UI event into an action for the pipeline; ExecuteSso passes its access
 * token into ExecuteSsoWithFacebookAction.
 */
package fenrivik.feature.auth.sso.facebook

import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookAction

class SsoFacebookActionMapper : (SsoFacebookUiEvent) -> Any {

    override fun invoke(event: SsoFacebookUiEvent): Any = when (event) {
        is SsoFacebookUiEvent.ExecuteSso -> ExecuteSsoWithFacebookAction(event.token)
    }
}
