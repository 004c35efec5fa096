/*
 * Robolectric tests of the forced update screen. killScreen writes the title, message, button text
 * and skippable flag into remote config defaults and launches the screen. The tests check the
 * shown texts, that a tap on the title goes home only when skippable is true, and that the button
 * opens the store page for the app's package.
 */
package fenrivik.feature.startup

import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.startup.kill.R
import fenrivik.launch
import fenrivik.nextStarted
import fenrivik.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The forced update screen shows the remote config's texts; skip goes home, the button to the
 * store.
 */
@RunWith(RobolectricTestRunner::class)
class StartupKillViewTest {

    /**
     * The message default holds a backslash followed by n, and the first test expects a real line
     * break on screen, so the screen turns that escape into a newline.
     */
    private fun killScreen(skippable: Boolean) = FirebaseRemoteConfig.getInstance().run {
        setDefaults(mapOf("config_killswitch_text_title" to "Time to update", "config_killswitch_text_message" to "This version\\nis too old",
                "config_killswitch_text_cta" to "Update", "config_killswitch_skippable" to skippable))
        launch(Route.StartupKill.toIntent(appPackage)).get()
    }

    @Test
    fun skipGoesHomeAndTheButtonOpensTheStore() {
        val kill = killScreen(skippable = true)
        assertTrue(kill.texts().containsAll(listOf("Time to update", "This version\nis too old", "Update")))

        kill.findViewById<TextView>(R.id.kill_title).performClick()
        assertEquals("fenrivik://home/search", kill.nextStarted().data.toString())

        // A fresh screen is launched for the button, because the first one has already been tapped
        // through to home.
        val again = killScreen(skippable = true)
        again.findViewById<TextView>(R.id.kill_cta).performClick()
        assertEquals("market://details?id=${appPackage}", again.nextStarted().data.toString())
    }

    @Test
    fun anUpdateThatCannotBeSkippedOnlyLeavesByTheButton() {
        val kill = killScreen(skippable = false)

        kill.findViewById<TextView>(R.id.kill_title).performClick()

        // With skippable false the title tap starts no activity and leaves the screen open.
        assertEquals(null, shadowOf(kill).peekNextStartedActivity())
        assertFalse(kill.isFinishing)
    }
}
