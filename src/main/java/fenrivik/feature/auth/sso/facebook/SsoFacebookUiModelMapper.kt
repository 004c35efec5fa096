/*
 * Turns a LoginState into the Facebook SSO screen model: failure reasons become localized strings,
 * and the possible and succeeded flags are copied as they are. For example, reasons
 * [ErrorThrown(IOException)] yield the internet-connection string.
 */
package fenrivik.feature.auth.sso.facebook

import android.content.res.Resources
import fenrivik.feature.auth.R
import fenrivik.feature.auth.login.LoginState
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookFailedReason
import java.io.IOException

internal class SsoFacebookUiModelMapper(
        private val resources: Resources
) : (LoginState) -> SsoFacebookUiModel {

    override fun invoke(state: LoginState) = SsoFacebookUiModel(
            // Only the first failure reason is shown; no failure means an empty message.
            errorMessage = state.facebook.ssoFailureReasons
                    .map {
                        // An IOException inside ErrorThrown gets the connection message; any other
                        // throwable, like NotAuthorized, falls back to the default error string.
                        when (it) {
                            ExecuteSsoWithFacebookFailedReason.NotAuthorized -> resources.getString(R.string.error_default_message)
                            is ExecuteSsoWithFacebookFailedReason.ErrorThrown -> when (it.throwable) {
                                is IOException -> resources.getString(R.string.error_internet_connection)
                                else -> resources.getString(R.string.error_default_message)
                            }
                        }
                    }
                    .firstOrNull() ?: "",
            ssoPossible = state.facebookSsoPossible,
            ssoSucceeded = state.facebook.ssoSuccess
    )

}
