/*
 * Each test prepares the search session, opens the dates route with the two-date or the one-date
 * argument, taps days on the calendar and presses the button. It then reads both dates from the
 * session's search state. Days are counted from LocalDate.now() both when tapping and when
 * checking, so the tests do not rest on a fixed day.
 */
package fenrivik.feature.search

import com.squareup.timessquare.CalendarPickerView
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.search.dates.R
import fenrivik.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The dates screen returns the outbound date and, for a return trip, the return date. */
@RunWith(RobolectricTestRunner::class)
class SearchDatesViewTest {
    private fun date(days: Long) = LocalDate.now().plusDays(days)

    /**
     * Turns a day offset into the java.util.Date at local midnight that selectDate takes, so the
     * tapped cell is the same LocalDate that is later compared.
     */
    private fun CalendarPickerView.pick(days: Long) = selectDate(DateTimeUtils.toDate(date(days).atStartOfDay(ZoneId.systemDefault()).toInstant()))

    @Test
    fun aReturnTripTakesTwoDatesButNoneBeforeToday() {
        startSearch()
        val view = launch(Route.SearchDates("search_dates_two").toIntent(appPackage)).get()
        val calendar = view.findViewById<CalendarPickerView>(R.id.search_dates_calendar)
        // Yesterday lies outside the calendar's selectable range, so selectDate throws.
        assertThrows(IllegalArgumentException::class.java) { calendar.pick(-1) }

        // In the two-date mode the first tap sets the outbound day and the second sets the return.
        calendar.pick(3)
        calendar.pick(10)
        view.findViewById<android.view.View>(R.id.search_dates_button).performClick()

        val state = Application.applicationComponent.sessionState().searchState!!
        assertEquals(date(3), state.outboundDate)
        assertEquals(date(10), state.inboundDate)
        assertTrue(view.isFinishing)
    }

    @Test
    fun aReturnTripTakesTheTappedRangeAndReopensWithIt() {
        // As the home screen's switch to a return trip leaves it: the return on the outbound day.
        Application.applicationComponent.sessionState().searchState = startSearch().copy(inboundDate = date(0))
        // Opened again, the calendar holds the saved range, so the button sends it back unchanged.
        listOf(listOf(3L, 10L), listOf()).forEach { taps ->
            val view = launch(Route.SearchDates("search_dates_two").toIntent(appPackage)).get()
            taps.forEach { view.findViewById<CalendarPickerView>(R.id.search_dates_calendar).pick(it) }
            view.findViewById<android.view.View>(R.id.search_dates_button).performClick()

            val state = Application.applicationComponent.sessionState().searchState!!
            assertEquals(date(3) to date(10), state.outboundDate to state.inboundDate)
        }
    }

    @Test
    fun aOneWayTripTakesOneDateAndDropsTheReturn() {
        // A return date set beforehand must be cleared to null by the one-date mode.
        Application.applicationComponent.sessionState().searchState = startSearch().copy(inboundDate = date(9))
        val view = launch(Route.SearchDates("search_dates_one").toIntent(appPackage)).get()
        view.findViewById<CalendarPickerView>(R.id.search_dates_calendar).pick(5)
        view.findViewById<android.view.View>(R.id.search_dates_button).performClick()

        val state = Application.applicationComponent.sessionState().searchState!!
        assertEquals(date(5), state.outboundDate)
        assertEquals(null, state.inboundDate)
    }
}
