/*
 * Opens the booking overview on a trip picked through chooseTrip and reads the order state it
 * writes: the cart, the selected fares and their customisations. Fares and seats are changed
 * through bottom sheets taken as the latest dialog, whose views are searched by text with
 * findByText and texts. Each change is waited for in the order state before its price is compared
 * through total(), which sums the fares' total prices.
 */
package fenrivik.feature.booking

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.R
import fenrivik.launch
import fenrivik.model.CustomisationsModel
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The overview of the chosen trip, its cart and fare details; the fare and the seats changed through the sheets. */
@RunWith(RobolectricTestRunner::class)
class BookingOverviewViewTest {

    /**
     * A getter, read afresh on each use, that fails when the session has no order.
     */
    private val order get() = Application.applicationComponent.sessionState().orderState!!

    /**
     * Returns only after the loading view is gone, so the rows and the order are in place.
     */
    private fun overview(): Activity = launch(Route.BookingOverview().toIntent(appPackage)).visible().get().also { screen ->
        waitUntil { screen.findViewById<View>(R.id.overview_loading).visibility == View.GONE }
    }

    /** The customisation row of the given title (Fare, Seat reservation, Extra luggage) of the n-th segment. */
    private fun Activity.row(title: String, n: Int = 0): View = findViewById<ViewGroup>(R.id.overview_outbound_segment).getChildAt(n)
            .findViewById<ViewGroup>(R.id.booking_overview_fare_details_container).let { rows ->
                (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.customisation_item_title).text == title }
            }

    /**
     * The root view of the most recently shown dialog, which is the open sheet.
     */
    private fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView


    /**
     * Searches depth first, returning the first TextView whose text equals the given one, or null
     * when none does.
     */
    private fun findByText(group: ViewGroup, text: String): View? = (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull {
        if (it is TextView && it.text.toString() == text) it else (it as? ViewGroup)?.let { g -> findByText(g, text) }
    }

    /**
     * Collects the texts of all TextViews under a view, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Sums the total price amounts of all the order's segments; as the seat check shows, this
     * total grows with added options.
     */
    private fun total() = order.transportSegments.sumOf { it.selectedFare!!.totalPrice.amount }

    @Test
    fun showsTheTripAndCartThatTheApiMadeWithTheFareDetails() {
        chooseTrip(11, 21, by("rheinrail"))
        val screen = overview()

        // The cart holds the outbound trip alone.
        assertTrue(order.cart!!.tripIds == listOf(order.outboundTrip!!.tripId))
        val fare = order.outboundTrip!!.transportSegments.single().selectedFare!!
        assertEquals(listOf("Saver", "Valid on the booked train only. No refund."), listOf(fare.name, fare.description))
        assertTrue(screen.texts().containsAll(listOf("Arrival in Hamburg Hbf", "Fare", "Saver", "Seat reservation")))

        // The toolbar back button finishes the overview and empties the order's cart.
        screen.findViewById<View>(R.id.overview_toolbar_back).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(null, order.cart)
    }

    @Test
    fun changingTheFareAndTheSeatsUpdatesTheTripAtTheApiAndThePrice() {
        chooseTrip(11, 21, by("rheinrail"), inbound = by("roadline"))
        val screen = overview()
        // The total before any change, with the fares chosen by default.
        val saver = total()

        screen.row("Fare").performClick()
        var flexRow: View = findByText(sheet() as ViewGroup, "Flex")!!
        // Climbs from the text to its enclosing A2BCompound, the view that holds the checked
        // state.
        while (flexRow !is fenrivik.components.internal.A2BCompound) flexRow = flexRow.parent as View
        flexRow.isChecked = true
        sheet().findViewById<View>(fenrivik.R.id.change_fare_button_select).performClick()
        // The fare change is complete once segment 0's selected fare is named Flex.
        waitUntil { order.transportSegments[0].selectedFare!!.name == "Flex" }
        val flex = total()
        assertTrue(flex > saver)

        // The seats sheet offers the reservation at the price the API asks.
        screen.row("Seat reservation").findViewById<View>(R.id.customisation_item_button).performClick()
        assertTrue(texts(sheet()).containsAll(listOf("Window", "Aisle", "Choose for €4.50")))
        (findByText(sheet() as ViewGroup, "Aisle")!!.parent as View).performClick()
        sheet().findViewById<View>(R.id.multi_select_option_button_select).performClick()
        // The API keeps the reservation, and the price shown adds it.
        waitUntil { order.transportSegments[0].selectedFare!!.customisations!!.any { it is CustomisationsModel.Bool && it.isSelected } }
        // The 450 matches the €4.50 shown on the sheet and is added to the plain fare prices in
        // the total.
        assertEquals(order.transportSegments.sumOf { it.selectedFare!!.price.amount } + 450, total())

        // Booking goes on to the passenger information.
        screen.findViewById<View>(fenrivik.R.id.booking_summary_button_action).performClick()
        // booking_summary_button_action leads to the information route.
        assertEquals("fenrivik://booking/information", screen.nextStarted().data.toString())
    }

    @Test
    fun theSeatsButtonLeavesTheLuggageBooked() {
        chooseTrip(31, 91, by("alpex"))
        val screen = overview()
        // True when segment 0 has the luggage_reservation option selected.
        fun luggageBooked() = order.transportSegments[0].selectedFare!!.customisations!!
            .any { it is CustomisationsModel.Bool && it.key == "luggage_reservation" && it.isSelected }
        screen.row("Extra luggage").findViewById<View>(R.id.customisation_item_button).performClick()
        // The luggage sheet is confirmed without choosing anything further.
        sheet().findViewById<View>(R.id.multi_select_option_button_select).performClick()
        val loading = screen.findViewById<View>(R.id.overview_loading)
        // Both conditions are needed so the loading view checked below cannot be left over from
        // the luggage update.
        waitUntil { luggageBooked() && loading.visibility == View.GONE }

        // The seats sheet opens, and no update (which shows the loading first) leaves for the luggage.
        screen.row("Seat reservation").findViewById<View>(R.id.customisation_item_button).performClick()
        // Checked right after the seats sheet opens: the loading view stays gone, so no update was
        // started.
        assertEquals(View.GONE, loading.visibility)
    }
}
