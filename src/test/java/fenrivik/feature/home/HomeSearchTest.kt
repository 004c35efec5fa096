/*
 * Tests the home search tab reached from the launcher. openSearchTab checks that the splash leads
 * to the search route and keeps the activity controller. pick opens the stops screen from a form
 * field and clicks a matching row, and back walks the controller through pause, stop, restart and
 * resume. The session's search state is shared: the form writes it, and one test also sets it
 * directly to exercise the form's checks. Each navigation is read as the next intent the home
 * activity started.
 */
package fenrivik.feature.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import fenrivik.Application
import fenrivik.R
import fenrivik.launch
import fenrivik.launcherIntent
import fenrivik.model.StopModel
import fenrivik.nextStarted
import fenrivik.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The search tab, where the splash leads a visitor, and the form's rules.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {

    private val session = Application.applicationComponent.sessionState()
    /**
     * Kept so the same home activity can be driven through its lifecycle by back.
     */
    private lateinit var controller: ActivityController<out Activity>
    /**
     * Read through the controller on every use, so it always refers to the current controller's
     * activity.
     */
    private val home get() = controller.get()

    private fun openSearchTab() {
        val toHome = launch(launcherIntent()).get().nextStarted()
        assertEquals("fenrivik://home/search", toHome.data.toString())
        controller = launch(toHome)
        settle { "1 traveller" in home.texts() }
    }

    private fun click(id: Int) = home.findViewById<View>(id).performClick()

    /** Back on the home screen after another screen: the search tab shows the search again. */
    private fun back() {
        // Drives the same activity instance instead of launching a new one, so the state it holds
        // stays.
        controller.pause().stop().restart().resume()
    }

    /** Opens the stops screen from the field, types the query (if any) and picks the stop. */
    private fun pick(field: Int, name: String, query: String? = null) {
        click(field)
        val stops = launch(home.nextStarted()).get()
        // Without a query the list is left as the stops screen opens it, which is how a recent
        // search gets picked.
        query?.let { stops.findViewById<EditText>(R.id.stops_input_search).setText(it) }
        val list = stops.findViewById<RecyclerView>(R.id.stops_view_result_list)
        settle { list.withText(name).isNotEmpty() }
        (0 until list.childCount).map(list::getChildAt).first { it.withText(name).isNotEmpty() }.performClick()
        assertTrue(stops.isFinishing)
        back()
    }

    @Test
    fun aVisitorSearchesFromTheSearchTab() {
        openSearchTab()
        // Each query narrows the list so the named station can be found.
        pick(R.id.search_stops_departure, "München Hbf", "München")
        pick(R.id.search_stops_arrival, "Wien Hbf", "Wien")
        settle { home.texts().containsAll(listOf("München Hbf", "Wien Hbf")) }

        click(R.id.search_dates_container)
        assertEquals("fenrivik://search/dates", home.nextStarted().data.toString())
        click(R.id.search_passengers_container)
        assertEquals("fenrivik://search/passengers", home.nextStarted().data.toString())
        click(R.id.search_submit)
        assertEquals("fenrivik://search/results", home.nextStarted().data.toString())
        // After submitting, the picked arrival is in the session.
        assertEquals("Wien Hbf", session.searchState!!.arrivalStop!!.name)

        // The stops screen lists the recent searches; one of them fills the form again.
        pick(R.id.search_stops_departure, "Wien Hbf")
        assertEquals("Wien Hbf", session.searchState!!.departureStop!!.name)
    }

    @Test
    fun theFormRefusesMissingOrEqualStopsSwapsThemAndSetsTheTripType() {
        openSearchTab()
        click(R.id.search_submit)
        // Submitting with no departure shows this message.
        settle { "Choose where you leave from" in home.texts() }

        val munich = StopModel.Node(31, "München Hbf", "m")
        val vienna = StopModel.Node(91, "Wien Hbf", "w")
        // Set directly in the session; the form's check reads it on submit.
        session.searchState = session.searchState!!.copy(departureStop = munich, arrivalStop = munich)
        click(R.id.search_submit)
        settle { "Departure and arrival are the same" in home.texts() }
        // No screen is started while both stops are equal.
        assertNull(shadowOf(home).peekNextStartedActivity())

        session.searchState = session.searchState!!.copy(arrivalStop = vienna)
        // The swap button takes no second tap within half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(R.id.search_stops_invert)
        // Munich to Vienna becomes Vienna to Munich.
        assertEquals(vienna to munich, session.searchState!!.run { departureStop to arrivalStop })

        click(R.id.search_roundtrip)
        // Round trip sets the return date to the outbound date, and one way clears it to null.
        assertEquals(session.searchState!!.outboundDate, session.searchState!!.inboundDate)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.search_roundtrip_underline).visibility)
        click(R.id.search_oneway)
        assertNull(session.searchState!!.inboundDate)
    }
}
