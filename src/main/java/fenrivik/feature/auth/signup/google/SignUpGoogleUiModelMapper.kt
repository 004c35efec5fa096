/*
 * Produces the Google single-sign-on UI model from the sign-up state. It reduces the Google
 * failure reasons to a single message string and passes the sign-up flags through.
 */
package fenrivik.feature.auth.signup.google

import android.content.res.Resources
import fenrivik.feature.auth.R
import fenrivik.feature.auth.signup.SignUpState
import fenrivik.feature.auth.sso.google.SsoGoogleUiModel
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleFailedReason
import java.io.IOException

class SignUpGoogleUiModelMapper(
  private val resources: Resources
) : (SignUpState) -> SsoGoogleUiModel {

  override fun invoke(state: SignUpState): SsoGoogleUiModel {
    // NotAuthorized and non-IO errors both use the default message; IOException uses the
    // connection message. With two reasons, only the first one's text survives, and none yields
    // "".
    val errorMessage = state.google.ssoFailureReasons
      .map { reason ->
        when (reason) {
          ExecuteSsoWithGoogleFailedReason.NotAuthorized -> resources.getString(R.string.error_default_message)
          is ExecuteSsoWithGoogleFailedReason.ErrorThrown -> when (reason.throwable) {
            is IOException -> resources.getString(R.string.error_internet_connection)
            else -> resources.getString(R.string.error_default_message)
          }
        }
      }
      .firstOrNull()
      .orEmpty()

    // ssoPossible is taken from googleSignUpPossible; ssoSucceeded comes from state.google.
    return SsoGoogleUiModel(
      errorMessage = errorMessage,
      ssoPossible = state.googleSignUpPossible,
      ssoSucceeded = state.google.ssoSuccess
    )
  }
}
