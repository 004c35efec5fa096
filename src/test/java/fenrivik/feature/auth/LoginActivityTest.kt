/*
 * Drives the login screen and checks what it leaves in the shared user preferences. A failed email
 * login stores no auth info and offers the reset link with the typed email, while a correct one
 * finishes the screen with RESULT_OK and stores the user. The social test goes through the private
 * sso helper, which taps a provider button, accepts the dialog and returns a result to the
 * activity started for result, so those steps must run in that order. Preferences are read after
 * each step rather than taken from the screen.
 */
package fenrivik.feature.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.launch
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Email login, its error and the forgot-password link; Facebook and Google sign-in
 * through their stand-ins and the app's OAuth exchange.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Taken from the application component, so it shows whatever the login screens stored in the
     * running app.
     */
    private val preferences = Application.applicationComponent.userPreferences()

    @Test
    fun emailLoginShowsTheApiErrorLinksToResetAndKeepsTheUser() {
        val login = launch(Route.AuthLogin.toIntent(appPackage)).get()
        val password = login.findViewById<EditText>(R.id.editTextPassword)
        login.findViewById<EditText>(R.id.editTextEmail).setText("traveller@example.com")
        password.setText("wrong-password")
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { "Email or password is wrong." in login.texts() }
        // The API's refusal must leave no auth info behind.
        assertNull(preferences.authInfo)

        login.findViewById<View>(R.id.tvForgotPassword).performClick()
        val reset = login.nextStarted()
        // Pairs the route with the email extra so one assertion checks both that the reset screen
        // opens and that the typed address goes with it.
        assertEquals("fenrivik://auth/reset" to "traveller@example.com", reset.data.toString() to reset.getStringExtra("email"))

        // Same screen as before: the email typed earlier stays in its field and only the password
        // is replaced.
        password.setText("secret123")
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("traveller@example.com", preferences.userInfo!!.email)
    }

    @Test
    fun facebookAndGoogleSignInAfterTheGdprDialogWhileACancelSignsNobodyIn() {
        val login = launch(Route.AuthLogin.toIntent(appPackage)).get()
        assertTrue(login.texts().containsAll(listOf("Continue with Facebook", "Continue with Google")))
        // A cancelled provider screen must store no auth info.
        sso(login, R.id.fragmentSsoFacebook, Activity.RESULT_CANCELED)
        assertNull(preferences.authInfo)
        sso(login, R.id.fragmentSsoFacebook, Activity.RESULT_OK)
        waitUntil { login.isFinishing }
        assertEquals(AccessToken.TEST_IDENTITY, preferences.userInfo!!.email)

        // Drops the Facebook login kept in preferences, so the Google sign-in starts signed out on
        // a fresh login screen.
        preferences.removeAuthInfo()
        val again = launch(Route.AuthLogin.toIntent(appPackage)).get()
        sso(again, R.id.fragmentSsoGoogle, Activity.RESULT_OK)
        waitUntil { again.isFinishing }
        assertEquals(GoogleSignInAccount.TEST_IDENTITY, preferences.userInfo!!.email)
    }

    /** Taps the provider's button, agrees in the GDPR dialog and answers its sign-in screen. */
    private fun sso(login: Activity, fragment: Int, result: Int) {
        // The button is looked up inside the provider's fragment, because each fragment has its
        // own view with the same btnSso id.
        login.findViewById<View>(fragment).findViewById<View>(R.id.btnSso).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the posted main-thread work so the provider's sign-in screen has been started for
        // result before it is read below.
        shadowOf(Looper.getMainLooper()).idle()
        // Answers the intent started for result with the given code and an empty data intent; with
        // RESULT_CANCELED nobody is signed in.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, result, Intent())
    }
}
