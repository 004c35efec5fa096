package fenrivik

import android.app.Activity
import com.google.gson.Gson
import fenrivik.repository.discount.DiscountStorage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: starts the app in its host (TestApplication points it at the API
 * replacement), launches the launcher activity, follows the screens it starts and prints the one
 * it reaches with its texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("API: ${Application.applicationComponent.debugConfigManager().debugConfig.activeUrl}")
        var screen: Activity = launch(launcherIntent()).get()
        while (true) {
            // The screen settles (its posted and background work ends) while this waits.
            val moved = runCatching { waitUntil { shadowOf(screen).peekNextStartedActivity() != null } }.isSuccess
            println("Screen ${screen.javaClass.simpleName}: ${screen.texts()}")
            if (!moved) break
            val next = screen.nextStarted()
            if (app.packageManager.resolveActivity(next, 0) == null) {
                println("Started ${next.data}, which no screen serves yet")
                break
            }
            screen = launch(next).get()
        }
        println("Discount cards: ${DiscountStorage(app, Gson()).discounts.joinToString { "${it.carrierName} ${it.name}" }}")
    }
}
