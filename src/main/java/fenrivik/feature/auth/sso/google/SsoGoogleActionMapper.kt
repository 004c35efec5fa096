/*
 * Maps each Google sign-in UI event to its action; ExecuteSso becomes ExecuteSsoWithGoogleAction
 * with the same token.
 */
package fenrivik.feature.auth.sso.google

import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleAction

internal class SsoGoogleActionMapper : (SsoGoogleUiEvent) -> Any {
    override fun invoke(event: SsoGoogleUiEvent): Any =
        when (event) {
            is SsoGoogleUiEvent.ExecuteSso ->
                ExecuteSsoWithGoogleAction(event.token)
        }
}
