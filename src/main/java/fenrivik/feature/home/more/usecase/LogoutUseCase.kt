/*
 * Logs the user out by clearing stored auth and user info and the session state, signing out of
 * Facebook and Google, recording a logout event and returning Success. All of this runs on
 * Dispatchers.Default.
 */
package fenrivik.feature.home.more.usecase

import android.content.Context

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUseCase(
        private val context: Context,
        private val userPreferences: UserPreferences,
        private val tracker: Tracker,
        private val sessionState: SessionState
) : UseCase<LogoutUseCaseInput, LogoutUseCaseOutput> {
    override suspend fun execute(input: LogoutUseCaseInput): UseCaseResult<LogoutUseCaseOutput> = withContext(Dispatchers.Default) {
        // Local credentials and session are cleared first, so they are gone before the provider
        // sign-outs are attempted.
        userPreferences.removeAuthInfo()
        userPreferences.removeUserInfo()
        sessionState.clear()

        // Logout of Facebook
        LoginManager.getInstance().logOut()
        // Logout of Google
        GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut().addOnCompleteListener {
        }

        // The event is tracked once the sign-out calls are issued, because Google's signOut Task
        // is not awaited first.
        tracker.trackEvent(TrackingEvent.SETTINGS_LOGOUT_SUCCEED)

        return@withContext UseCaseResult.Success(LogoutUseCaseOutput)
    }
}
