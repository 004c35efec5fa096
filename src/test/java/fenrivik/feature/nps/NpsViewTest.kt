/*
 * Starts NpsView directly by its class, clicks a smiley or the skip button, and checks the tracked
 * events, the toast and the home search deep link. The tracked list comes from Orders.tracked() in
 * setUp. Both tests expect it to hold the screen's view event followed by the event of the click.
 */
package fenrivik.feature.nps

import android.os.Looper
import android.view.View
import fenrivik.feature.nps.presentation.NpsView
import fenrivik.feature.trip.Orders
import fenrivik.nextStarted
import fenrivik.widget.nps.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The NPS screen, started by its class, tracks a score or a skip and goes home. */
@RunWith(RobolectricTestRunner::class)
class NpsViewTest {
    /**
     * Set before each test and read only after the clicks.
     */
    private lateinit var tracked: List<String>

    @Before
    fun setUp() {
        tracked = Orders.tracked()
    }

    @Test
    fun aScoreIsTrackedThankedForAndTheScreenClosesAfterItsAnimation() {
        // setup() runs the activity through create, start and resume, which records the view
        // event.
        val nps = Robolectric.buildActivity(NpsView::class.java).setup().get()

        // smile4 sends a score of 4.
        nps.findViewById<View>(R.id.widget_nps_smile4).performClick()

        assertEquals(listOf("View_NetPromoterScore {}", "NpsSent {score=4}"), tracked)
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast())
        // Nothing is started right after the click; the screen first plays its closing animation.
        assertEquals(null, shadowOf(nps).peekNextStartedActivity())
        // Advancing the main looper by 250 ms lets the animation end, and only then does home
        // start and the screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals("fenrivik://home/search", nps.nextStarted().data.toString())
        assertTrue(nps.isFinishing)
    }

    @Test
    fun skippingIsTrackedAndGoesHome() {
        val nps = Robolectric.buildActivity(NpsView::class.java).setup().get()

        // The skip button comes from the feature's own R, while the smileys come from the widget's
        // R.
        nps.findViewById<View>(fenrivik.feature.nps.R.id.nps_button).performClick()

        assertEquals(listOf("View_NetPromoterScore {}", "NpsSkipped {}"), tracked)
        assertEquals("fenrivik://home/search", nps.nextStarted().data.toString())
    }
}
