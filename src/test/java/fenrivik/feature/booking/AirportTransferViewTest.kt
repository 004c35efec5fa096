/*
 * Seeds the session with a search that arrives at the airport node, then opens the transfer offer
 * with that airport, the city and an arrival time of 14:35. Tapping find replaces the session's
 * search with one from the airport to the city and finishes the offer. It also starts the results
 * screen with the arrival time as the preset departure filter. The results screen is then
 * launched, and its departure times are read from laid-out rows. offer() restarts the session, so
 * each button gets a fresh screen.
 */
package fenrivik.feature.booking

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.airport.transfer.R
import fenrivik.launch
import fenrivik.model.AirportTransferModel
import fenrivik.model.CurrencyModel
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
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/** The airport transfer offer: find lists the shuttles from the airport to the city after the arrival, later and no close it. */
@RunWith(RobolectricTestRunner::class)
class AirportTransferViewTest {

    private val airport = StopModel.Node(32, "Munich Airport", "DE")
    private val city = StopModel.City(3, "Munich", "DE")

    /**
     * Restarts the session and then sets its search, so the launched offer reads this state and
     * not one left by an earlier call.
     */
    private fun offer() = Application.applicationComponent.sessionState().run {
        start()
        searchState = SearchStateModel(CurrencyModel("EUR", "€", true), "req", StopModel.Node(12, "Berlin Brandenburg Airport", "DE"), airport,
                outboundDate = LocalDate.now().plusDays(1), outboundSearchId = "out", passengers = Application.applicationComponent.passengerRepository().retrieve())
        launch(Route.AirportTransfer(AirportTransferModel(airport, city, LocalTime.of(14, 35))).toIntent(appPackage)).get()
    }

    @Test
    fun findSearchesFromTheAirportAndLaterOrNoClose() {
        val screen = offer()
        assertTrue(screen.texts().contains("Need a ride from the airport to Munich?"))

        screen.findViewById<android.view.View>(R.id.airport_transfer_find_button).performClick()

        val next = screen.nextStarted()
        assertEquals("fenrivik://search/results", next.data.toString())
        // The exact arrival time, not rounded; rounding shows only in the listed times below.
        assertEquals(LocalTime.of(14, 35), next.getSerializableExtra(Route.SearchResults.KEY_PRESET_DEPARTURE_TIME_FILTER))
        val search = Application.applicationComponent.sessionState().searchState!!
        // The old outbound search id is dropped along with the switch to the new stops.
        assertEquals(listOf(airport, city, null), listOf(search.departureStop, search.arrivalStop, search.outboundSearchId))
        assertTrue(screen.isFinishing)
        val list = launch(next).get().findViewById<RecyclerView>(fenrivik.feature.search.results.R.id.search_results_list)
        waitUntil { list.adapter!!.itemCount > 0 }
        // An unspecified measure and a fixed 1000 by 3000 layout make the list bind and place its
        // rows, which childCount then counts.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // The first five characters of each row's times give its departure as HH:mm.
        val times = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(fenrivik.feature.search.results.R.id.search_result_times).text.substring(0, 5) }
        // The departure filter starts at the hour of the arrival
        assertEquals(listOf("14:00", "16:00", "18:00", "20:00", "22:00"), times.sorted())

        // Both buttons must just finish the offer, each on a screen of its own since the earlier
        // one is finishing.
        listOf(R.id.airport_transfer_later_button, R.id.airport_transfer_no_button).forEach {
            val again = offer()
            again.findViewById<android.view.View>(it).performClick()
            assertTrue(again.isFinishing)
        }
    }
}
