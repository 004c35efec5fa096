/*
 * Checks the crash screen of CustomActivityOnCrash. The app is first launched from the launcher.
 * An intent carrying the library's current configuration then starts CrashView, and its restart
 * button must start the splash and finish the crash screen.
 */
package fenrivik.feature.customcrashview

import android.content.Intent
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import fenrivik.R
import fenrivik.feature.startup.splash.presentation.StartupSplashView
import fenrivik.launch
import fenrivik.launcherIntent
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.withoutExit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * After a crash the crash screen shows, and its restart starts the splash again.
 */
@RunWith(RobolectricTestRunner::class)
class CrashViewTest {

    @Test
    fun theCrashScreenRestartsTheApp() {
        launch(launcherIntent())
        // What the crash handler, set up by the splash, sends the error activity.
        val crashed = Intent(RuntimeEnvironment.getApplication(), CrashView::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig())
        // CrashView must be the configured error activity; otherwise the intent built above would
        // not match what a real crash starts.
        assertEquals(CrashView::class.java, CustomActivityOnCrash.getConfig()!!.errorActivityClass)
        val crash = launch(crashed).get()
        assertTrue(crash.texts().contains("Sorry, something went wrong \uD83D\uDCA9"))

        withoutExit { crash.findViewById<android.view.View>(R.id.crash_view_restart).performClick() }

        assertEquals(StartupSplashView::class.java.name, crash.nextStarted().component!!.className)
        assertTrue(crash.isFinishing)
    }
}
