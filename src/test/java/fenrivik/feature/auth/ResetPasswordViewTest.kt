/*
 * Opens the reset screen from its route with an empty or a prefilled email. It checks that the
 * button is enabled only once an email is present, that a reset ends with the success toast as the
 * screen finishes, and that recreating the screen keeps the prefilled text.
 */
package fenrivik.feature.auth

import android.view.View
import android.widget.EditText
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.auth.reset.R
import fenrivik.launch
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * An empty email is refused; a known one sends the reset to the API and the screen confirms.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordViewTest {

    @Test
    fun aKnownEmailSendsTheResetWhileAnEmptyOneIsRefused() {
        // The empty string is the prefilled email, so the field starts empty and the button
        // disabled.
        val reset = launch(Route.AuthResetPassword("").toIntent(appPackage)).get()
        val button = reset.findViewById<View>(R.id.reset_button)
        assertFalse(button.isEnabled)

        reset.findViewById<EditText>(R.id.reset_email_value).setText("traveller@example.com")
        waitUntil { button.isEnabled }
        button.performClick()
        waitUntil { reset.isFinishing }
        // The toast is read after finishing, so it must be shown even though the screen goes away.
        assertEquals(reset.getString(R.string.reset_password_success_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPrefilledEmailIsKeptWhenTheScreenIsRecreated() {
        // recreate() runs the screen through destruction and creation again before the field is
        // read.
        val reset = launch(Route.AuthResetPassword("traveller@example.com").toIntent(appPackage)).recreate().get()
        assertEquals("traveller@example.com", reset.findViewById<EditText>(R.id.reset_email_value).text.toString())
        waitUntil { reset.findViewById<View>(R.id.reset_button).isEnabled }
    }
}
