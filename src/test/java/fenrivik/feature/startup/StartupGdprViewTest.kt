/*
 * Robolectric tests of the new-terms screen. The first creates a fresh user through the API client
 * and stores its tokens in user preferences. It then checks that the call-to-action starts nothing
 * while the checkbox is unticked, and that afterwards the home route opens and both the stored
 * user and the server's user show the terms accepted. The second turns on the skip flag in remote
 * config and checks that a tap on the title goes home and finishes the screen.
 */
package fenrivik.feature.startup

import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fenrivik.Application
import fenrivik.api.ApiResult
import fenrivik.api.model.user.UserParamsDto
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.components.A2BCheckbox
import fenrivik.feature.startup.gdpr.R
import fenrivik.launch
import fenrivik.nextStarted
import fenrivik.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Accepting the new terms updates the user and goes home; the skip flag skips them.
 */
@RunWith(RobolectricTestRunner::class)
class StartupGdprViewTest {

    /**
     * Application component shared by both tests for the API client and the user preferences.
     */
    private val component = Application.applicationComponent

    @Test
    fun acceptingTheTermsUpdatesTheUserAndGoesHome() {
        // A random address keeps each run from clashing with a user created before on the same
        // stub.
        val tokens = runBlocking { component.apiClient().createUser(UserParamsDto("${UUID.randomUUID()}@example.com", "secret123", "secret123", false)) }
        component.userPreferences().setAuthInfo((tokens as ApiResult.Success).value)
        val gdpr = launch(Route.StartupGdpr.toIntent(appPackage)).get()

        // Nothing happens until the box is checked.
        gdpr.findViewById<TextView>(R.id.gdpr_cta).performClick()
        // Nothing has started yet because the box is still unchecked.
        assertNull(shadowOf(gdpr).peekNextStartedActivity())
        gdpr.findViewById<A2BCheckbox>(R.id.gdpr_accepted).isChecked = true
        gdpr.findViewById<TextView>(R.id.gdpr_cta).performClick()

        assertEquals("fenrivik://home/search", gdpr.nextStarted().data.toString())
        assertTrue(component.userPreferences().userInfo!!.termsAccepted)
        // Reading the user back from the server shows the acceptance reached the API and not only
        // the local preferences.
        assertTrue((runBlocking { component.apiClient().retrieveUser() } as ApiResult.Success).value.termsAccepted!!)
    }

    @Test
    fun theSkipFlagLetsTheTitleSkipTheTerms() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("flag_newtc_enabled_skip" to true))
        val gdpr = launch(Route.StartupGdpr.toIntent(appPackage)).get()

        gdpr.findViewById<TextView>(R.id.gdpr_title).performClick()

        assertEquals("fenrivik://home/search", gdpr.nextStarted().data.toString())
        waitUntil { gdpr.isFinishing }
    }
}
