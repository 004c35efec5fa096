/*
 * Turns a LoginState into the SsoGoogleUiModel: each Google SSO failure reason becomes a localized
 * string, with IOExceptions getting the internet-connection message and everything else the
 * default one.
 */
package fenrivik.feature.auth.sso.google

import android.content.res.Resources
import fenrivik.feature.auth.R
import fenrivik.feature.auth.login.LoginState
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleFailedReason
import java.io.IOException

class SsoGoogleUiModelMapper(
    private val resources: Resources
) : (LoginState) -> SsoGoogleUiModel {

    override fun invoke(loginState: LoginState): SsoGoogleUiModel {

        val reasons = loginState.google.ssoFailureReasons.map {
            when (it) {
                is ExecuteSsoWithGoogleFailedReason.NotAuthorized ->
                    resources.getString(R.string.error_default_message)
                is ExecuteSsoWithGoogleFailedReason.ErrorThrown -> when (it.throwable) {
                    is IOException -> resources.getString(R.string.error_internet_connection)
                    else -> resources.getString(R.string.error_default_message)
                }
            }
        }

        // Only the first message is kept; e.g. [ErrorThrown(IOException), NotAuthorized] yields
        // the connection message, and an empty list yields an empty string.
        return SsoGoogleUiModel(
            reasons.firstOrNull().orEmpty(),
            loginState.googleSsoPossible,
            loginState.google.ssoSuccess
        )
    }
}
