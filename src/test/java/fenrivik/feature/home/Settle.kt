package fenrivik.feature.home

import android.os.Looper
import android.view.View
import fenrivik.waitUntil
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Like waitUntil, and lets the main looper's clock run, for debounces, animations and layout. */
fun settle(condition: () -> Boolean) = waitUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    condition()
}

/** The views below this one that show the text. */
fun View.withText(text: String): List<View> = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
