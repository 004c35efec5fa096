/*
 * Builds the Facebook single-sign-on UI model from the sign-up state. Stored failure reasons
 * become one resource string, and the possible and succeeded flags are copied across unchanged.
 */
package fenrivik.feature.auth.signup.facebook

import android.content.res.Resources
import fenrivik.feature.auth.R
import fenrivik.feature.auth.signup.SignUpState
import fenrivik.feature.auth.sso.facebook.SsoFacebookUiModel
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookFailedReason
import java.io.IOException

class SignUpFacebookUiModelMapper(
  private val resources: Resources
) : (SignUpState) -> SsoFacebookUiModel {

  override fun invoke(state: SignUpState): SsoFacebookUiModel {
    // Each reason maps to a message: an IOException gives the connection text, and any other
    // reason gives the default. Only the first is shown, and no reasons gives an empty string.
    val errorMessage = state.facebook.ssoFailureReasons
      .map { reason ->
        when (reason) {
          ExecuteSsoWithFacebookFailedReason.NotAuthorized -> resources.getString(R.string.error_default_message)
          is ExecuteSsoWithFacebookFailedReason.ErrorThrown -> when (reason.throwable) {
            is IOException -> resources.getString(R.string.error_internet_connection)
            else -> resources.getString(R.string.error_default_message)
          }
        }
      }
      .firstOrNull()
      .orEmpty()

    // ssoPossible comes from facebookSignUpPossible, not from a loading flag on state.facebook.
    return SsoFacebookUiModel(
      errorMessage = errorMessage,
      ssoPossible = state.facebookSignUpPossible,
      ssoSucceeded = state.facebook.ssoSuccess
    )
  }
}
