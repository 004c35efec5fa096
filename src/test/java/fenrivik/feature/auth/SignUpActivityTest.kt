/*
 * Fills the sign-up form through fillIn, which launches a fresh screen on each call, and reads the
 * terms checkbox state from its background colour compared with the highlighted drawable. A first
 * tap without terms stores nothing. A second tap with terms finishes with RESULT_OK and stores the
 * user. A third attempt on a new screen with the same address shows the taken-email error.
 */
package fenrivik.feature.auth

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.components.A2BCheckbox
import fenrivik.launch
import fenrivik.texts
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Sign-up with email waits for the terms, then creates the user at the API and keeps it;
 * a taken email shows the API's error.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    private val preferences = Application.applicationComponent.userPreferences()

    @Test
    fun signUpNeedsTheTermsThenKeepsTheNewUserAndRefusesATakenEmail() {
        // A new address for every run, so the first sign-up is not refused as taken and only the
        // repeat below is.
        val email = "${UUID.randomUUID()}@example.com"
        val signUp = fillIn(email)
        signUp.findViewById<View>(R.id.buttonSignUp).performClick()
        val terms = signUp.findViewById<A2BCheckbox>(R.id.checkboxTerms)
        // The colour of the highlighted background, used as the sign that the terms are flagged as
        // missing.
        val highlighted = (ContextCompat.getDrawable(signUp, R.drawable.background_rectangle_blur_highlighted) as GradientDrawable).color
        waitUntil { (terms.background as GradientDrawable).color == highlighted }
        assertNull(preferences.authInfo)

        terms.isChecked = true
        // Checking the box must drop the highlight before the second tap.
        waitUntil { (terms.background as GradientDrawable).color != highlighted }
        signUp.findViewById<View>(R.id.buttonSignUp).performClick()
        waitUntil { signUp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        assertEquals(email, preferences.userInfo!!.email)

        val again = fillIn(email)
        again.findViewById<A2BCheckbox>(R.id.checkboxTerms).isChecked = true
        again.findViewById<View>(R.id.buttonSignUp).performClick()
        waitUntil { "This email is already in use." in again.texts() }
    }

    /**
     * Each call launches a new sign-up screen with the given email and a fixed password; the terms
     * stay unchecked.
     */
    private fun fillIn(email: String) = launch(Route.AuthSignUp.toIntent(appPackage)).get().also {
        it.findViewById<EditText>(R.id.editTextEmail).setText(email)
        it.findViewById<EditText>(R.id.editTextPassword).setText("Secret1!")
    }
}
