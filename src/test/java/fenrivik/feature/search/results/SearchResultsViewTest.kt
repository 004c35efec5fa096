/*
 * Robolectric tests drive the search results screen against the API replacement. A helper seeds
 * the session's search state, another launches the results activity and waits for the list to
 * fill, and small extension helpers read the list, click views, drag a range view and answer the
 * latest dialog. The main test walks the outbound screen through sorting, the vehicle, direct and
 * departure-time filters, the empty state and reset, then selects a result to reach the return
 * step. Two shorter tests check a day-difference helper and the checkout link a shared result
 * sends. Each test that opens the screen calls search before results.
 */
package fenrivik.feature.search.results

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.extension.org.threeten.bp.getDayDifference
import fenrivik.launch
import fenrivik.model.CurrencyModel
import fenrivik.model.PassengerModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

/**
 * Results of a search made from two stops, a date and passengers, from the API
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsViewTest {

    /**
     * Seeds a search for tomorrow from Frankfurt to London for one default passenger in euros.
     * With returnInDays the inbound date is that many days after the outbound, so 2 gives tomorrow
     * out and back three days from today; null leaves the search one-way.
     */
    private fun search(returnInDays: Long? = null) {
        val date = LocalDate.now().plusDays(1)
        (RuntimeEnvironment.getApplication() as Application).applicationComponent.sessionState().run {
            start()
            searchState = SearchStateModel(CurrencyModel("EUR", "€", true), departureStop = StopModel.City(4, "Frankfurt", "DE"),
                    arrivalStop = StopModel.City(10, "London", "GB"), outboundDate = date,
                    inboundDate = returnInDays?.let { date.plusDays(it) }, passengers = listOf(PassengerModel.createDefaultPassenger()))
        }
    }

    /**
     * Defaults to the results route, while the return step passes in the intent the outbound
     * screen started. The wait for a non-empty adapter means later reads of the list happen after
     * the first results have arrived.
     */
    private fun results(intent: Intent = Route.SearchResults().toIntent(appPackage)) = launch(intent).get().apply {
        waitUntil { count > 0 }
    }

    private val Activity.list get() = findViewById<RecyclerView>(R.id.search_results_list)
    private val Activity.count get() = list.adapter!!.itemCount
    /**
     * Reads the time text of the row at adapter position 0; the !! fails if that row has no bound
     * view holder yet.
     */
    private val Activity.firstTimes get() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.search_result_times).text

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * All three events share one timestamp and the view's vertical middle, so drag(0f, width / 2f)
     * presses at the left edge, moves to the horizontal middle and releases there.
     */
    private fun View.drag(fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, height / 2f, 0))
        }
    }

    /**
     * Clicks a view inside the dialog Robolectric saw shown last, which is how the CO2 hint and
     * the result sheets are answered.
     */
    private fun selectInSheet(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun outboundThenReturnResultsAreFilteredSortedAndShowTheirEmptyState() {
        // Turns the emissions flag on through remote config defaults, so the CO2 hint opens on the
        // first results screen.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("flag_should_enable_emissions_info" to true))
        search(returnInDays = 2)
        // Three train connections with a change and two direct flights
        val outbound = results()
        assertTrue(outbound.texts().containsAll(listOf("Frankfurt - London", "Step 1 of 2: outbound")))
        // The CO2 hint shows until it is dismissed
        selectInSheet(R.id.dialog_emissions_ok)
        // The count of 5 matches the three train connections and two flights that the stub
        // returns.
        waitUntil { outbound.count == 5 }

        val cheapest = outbound.firstTimes
        // Picks position 2 of the sort spinner; waiting until the first row differs from the
        // cheapest one shows the new order has been applied before the 07:00 check.
        outbound.findViewById<AppCompatSpinner>(R.id.search_results_itinerary_filter_sort).setSelection(2)
        waitUntil { outbound.firstTimes != cheapest }
        assertTrue(outbound.firstTimes.startsWith("07:00"))

        // One click on the train filter leaves the 2 flights, and a second click brings all 5 rows
        // back.
        outbound.click(R.id.search_results_vehicle_filter_train)
        waitUntil { outbound.count == 2 }
        outbound.click(R.id.search_results_vehicle_filter_train)
        waitUntil { outbound.count == 5 }
        // The first child of the direct radio group keeps the 2 direct connections; dragging the
        // departure range from its start to its middle then leaves 1 row and sets the label to
        // 12:00 - 23:59.
        outbound.findViewById<ViewGroup>(R.id.search_results_itinerary_filter_radiobutton_direct).getChildAt(0).performClick()
        waitUntil { outbound.count == 2 }
        val departure = outbound.findViewById<View>(R.id.search_results_itinerary_filter_rangeview_departure)
        departure.drag(0f, departure.width / 2f)
        waitUntil { outbound.count == 1 }
        assertEquals("12:00 - 23:59", outbound.findViewById<TextView>(R.id.search_results_itinerary_filter_label_departure_time).text)

        // Turning the plane filter off on top of those filters leaves no row, so the empty view
        // shows; reset restores the list with all 5.
        outbound.click(R.id.search_results_vehicle_filter_plane)
        waitUntil { outbound.findViewById<View>(R.id.search_results_empty).visibility == View.VISIBLE }
        outbound.click(R.id.search_results_button_reset_filters)
        waitUntil { outbound.list.visibility == View.VISIBLE && outbound.count == 5 }

        // Selecting the first result starts step 2 through the intent the outbound activity
        // started. The hint is not shown again there, so the latest dialog has no OK button.
        outbound.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        selectInSheet(R.id.selected_search_result_select)
        val inbound = results(outbound.nextStarted())
        assertTrue(inbound.texts().containsAll(listOf("London - Frankfurt", "Step 2 of 2: return")))
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_emissions_ok))
    }

    @Test
    fun anArrivalMoreThanAMonthLaterCountsEveryDay() {
        // 2027-01-01 22:00 at +01:00 plus 34 days is 2027-02-04 at the same time, a span that
        // crosses the end of January's 31 days and still has to count as 34.
        val departure = OffsetDateTime.parse("2027-01-01T22:00+01:00")
        assertEquals(34, departure.getDayDifference(departure.plusDays(34)))
    }

    @Test
    fun aSharedResultSendsItsCheckoutLink() {
        // With the emissions flag off no CO2 hint opens, so the latest dialog is the sheet of the
        // tapped result.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("flag_should_enable_emissions_info" to false))
        search()
        val results = results()
        results.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        selectInSheet(R.id.selected_search_result_share)

        // Sharing starts a chooser that wraps the send intent. Its text must be the stub server's
        // base URL, then en-GB/checkout/v3/, one path segment and /overview?currency=EUR; escaping
        // keeps the URL's dots literal in the pattern.
        val chooser = results.nextStarted()
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val server = fenrivik.TestApplication.server.baseUrl
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("${Regex.escape(server)}en-GB/checkout/v3/[^/]+/overview\\?currency=EUR")))
    }
}
