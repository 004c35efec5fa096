/*
 * Each test starts a search session, opens the passengers route and waits for its dialog, then
 * works the sheet through the add and remove buttons of its selectors and the buttons on its list
 * rows. Views are looked up on whichever shown dialog holds the passengers title, since the age
 * and discount pickers open further dialogs over it. Discount cards are picked in a separate
 * activity: the test launches it from the intent the sheet asked to start for a result, then feeds
 * its result back by hand. After confirming, the passengers kept in the repository are compared
 * with the session.
 */
package fenrivik.feature.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.components.A2BListItemWithRadioButton
import fenrivik.feature.search.passengers.R
import fenrivik.launch
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Passengers are added and removed within the limits, a youth needs an age, discount
 * cards are chosen per passenger (a type that one holds is refused to the others), and the confirmed
 * passengers are kept.
 */
@RunWith(RobolectricTestRunner::class)
class PassengersViewTest {
    private lateinit var view: Activity
    /**
     * This is a getter, so each access searches the shown dialogs again and still finds the sheet
     * after another dialog has opened; first throws if no such dialog is shown.
     */
    private val sheet get() = ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.passengers_title) != null }

    private fun open() {
        startSearch()
        view = launch(Route.SearchPassengers.toIntent(appPackage)).get()
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }
    }

    private fun click(selector: Int, button: Int) {
        sheet.findViewById<View>(selector).findViewById<View>(button).performClick()
        waitUntil { true }
    }

    private fun enabled(selector: Int, button: Int) = sheet.findViewById<View>(selector).findViewById<View>(button).isEnabled

    /**
     * The list is laid out before a child is read, since its rows exist only after layout; index
     * counts child views, not adapter positions.
     */
    private fun rowButton(list: Int, index: Int): MaterialButton = sheet.findViewById<RecyclerView>(list).run {
        measure(0, 0); layout(0, 0, 1000, 3000)
        getChildAt(index).findViewById(R.id.passenger_item_button)
    }

    private fun confirm() {
        sheet.findViewById<Button>(R.id.passengers_confirm).performClick()
        waitUntil { view.isFinishing }
    }

    /**
     * Sorted by creation time, so the adult already present comes before any passenger the test
     * adds.
     */
    private fun kept() = Application.applicationComponent.passengerRepository().retrieve().sortedBy { it.created }

    @Test
    fun aYouthNeedsAnAgeAndTheConfirmedPassengersAreKept() {
        open()
        click(R.id.youth_selector, R.id.add)
        sheet.findViewById<Button>(R.id.passengers_confirm).performClick()
        // A youth without an age turns the confirm button off instead of letting the screen
        // finish.
        waitUntil { !sheet.findViewById<Button>(R.id.passengers_confirm).isEnabled }
        assertFalse(view.isFinishing)
        assertTrue(sheet.texts().containsAll(listOf("2 travellers", "Adult 1", "Youth 1", "Age required")))

        rowButton(R.id.youth_list, 0).performClick()
        // The row at index 12 of the age picker is the one that sets age 12, as the button text
        // checked below shows.
        ShadowDialog.getLatestDialog().window!!.decorView.allRows()[12].isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { sheet.findViewById<Button>(R.id.passengers_confirm).isEnabled && rowButton(R.id.youth_list, 0).text.toString() == "12" }

        confirm()
        assertEquals(listOf(32, 12), kept().map { it.age })
        assertEquals(kept().toSet(), Application.applicationComponent.sessionState().searchState!!.passengers.toSet())
        assertEquals(Activity.RESULT_OK, shadowOf(view).resultCode)
    }

    @Test
    fun atMostFivePassengersAndAtLeastOne() {
        open()
        assertFalse(enabled(R.id.adults_selector, R.id.remove))
        assertFalse(enabled(R.id.youth_selector, R.id.remove))
        // Starting from one adult with both remove buttons off, four adds reach five passengers,
        // which disables both add buttons and shows the warning.
        repeat(4) { click(R.id.adults_selector, R.id.add) }
        assertFalse(enabled(R.id.adults_selector, R.id.add))
        assertFalse(enabled(R.id.youth_selector, R.id.add))
        assertTrue(sheet.findViewById<View>(R.id.max_warning).visibility == View.VISIBLE)

        repeat(4) { click(R.id.adults_selector, R.id.remove) }
        assertFalse(enabled(R.id.adults_selector, R.id.remove))
        assertTrue(enabled(R.id.adults_selector, R.id.add))
    }

    /**
     * Taps an adult row's button, takes the request the screen started for a result, checks that
     * it targets the discount route, and launches a copy of its intent. It returns both the
     * request intent and the running discount screen.
     */
    private fun cardsOf(adult: Int): Pair<android.content.Intent, Activity> {
        rowButton(R.id.adults_list, adult).performClick()
        val request = shadowOf(view).nextStartedActivityForResult
        assertEquals("fenrivik://search/discount", request.intent.data.toString())
        return request.intent to launch(android.content.Intent(request.intent)).get()
    }

    @Test
    fun theChosenDiscountCardIsKeptForThatPassengerAndItsTypeRefusedToAnother() {
        open()
        click(R.id.adults_selector, R.id.add)
        val (request, discount) = cardsOf(0)
        val cards = ShadowDialog.getLatestDialog()
        assertTrue(cards.texts().containsAll(listOf("No discount card", "Rhein Rail", "RailCard 25", "RailCard 50", "Ligne Bleue", "Carte Avantage", "Alpen Express", "Weser Rail")))
        cards.window!!.decorView.allRows().first { it.title == "Saver Card 25" }.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { discount.isFinishing }

        // Delivers the discount screen's result code and intent to the passengers screen for the
        // original request, as the system would.
        shadowOf(view).receiveResult(request, shadowOf(discount).resultCode, shadowOf(discount).resultIntent)
        waitUntil { rowButton(R.id.adults_list, 0).text == "Saver Card 25" }
        cardsOf(1)
        val rows = ShadowDialog.getLatestDialog().window!!.decorView.allRows().filter { it.group == "de_bahn" }
        // For the second adult both Saver Card 25 rows are disabled, because the first adult holds
        // that type, while Weekend Card stays enabled.
        assertEquals(listOf("Saver Card 25 First Class" to false, "Saver Card 25" to false, "Weekend Card" to true), rows.map { it.title to it.isEnabled })
        confirm()
        assertEquals(listOf(setOf("sc25-2"), setOf()), kept().map { it.discountIds })
    }

    private fun View.allRows(): List<A2BListItemWithRadioButton> = when (this) {
        is A2BListItemWithRadioButton -> listOf(this)
        is RecyclerView -> { measure(0, 0); layout(0, 0, 1000, 3000); (0 until childCount).flatMap { getChildAt(it).allRows() } }
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allRows() }
        else -> listOf()
    }

    /**
     * Collects the non-blank texts of visible views only, skipping hidden subtrees and laying
     * lists out before reading their rows.
     */
    private fun android.app.Dialog.texts(): List<String> = (window!!.decorView as View).let { d ->
        fun walk(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> listOf()
            v is android.widget.TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
            v is RecyclerView -> { v.measure(0, 0); v.layout(0, 0, 1000, 3000); (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } }
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> listOf()
        }
        walk(d)
    }
}
