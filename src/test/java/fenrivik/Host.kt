package fenrivik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the activity that the app's manifest gives for an intent, as the system would.
 */
fun launch(intent: Intent): ActivityController<out Activity> {
    val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
    assertTrue("no activity for $intent", info != null)
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(info!!.activityInfo.name) as Class<out Activity>
    return Robolectric.buildActivity(type, intent).setup()
}

val appPackage: String get() = RuntimeEnvironment.getApplication().packageName

fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

/**
 * Runs the main looper until the condition holds: the app's background work posts its results
 * there.
 */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        Thread.sleep(20)
    }
}

/** The next activity the given one started, once it has started one. */
fun Activity.nextStarted(): Intent {
    waitUntil { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity
}

/** The texts that the activity shows. */
fun Activity.texts(): List<String> = texts(window.decorView)

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> listOf()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> listOf()
}

/**
 * Runs code that ends the app's process, keeping the test's: System.exit throws instead.
 */
@Suppress("DEPRECATION")
fun withoutExit(code: () -> Unit) {
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
        override fun checkPermission(perm: java.security.Permission) {}
    })
    try {
        code()
    } catch (expected: SecurityException) {
    } finally {
        System.setSecurityManager(null)
    }
}
