/*
 * Drives the country list screen under Robolectric. The screen is launched from its route intent
 * and a search text is typed. The main looper is then advanced, and the single remaining row is
 * laid out, checked for its name and clicked. The test then checks the activity's result code, the
 * code parsed from its result intent and whether the activity is finishing.
 */
package fenrivik.feature.booking

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.countrylist.R
import fenrivik.launch
import fenrivik.texts
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The invoice address's country list: a search by name narrows the list; the chosen country's code is the result. */
@RunWith(RobolectricTestRunner::class)
class CountryListViewTest {

    @Test
    fun searchByNameNarrowsTheListAndAChoiceReturnsItsCode() {
        val list = launch(Route.CountryList.toIntent(appPackage)).visible().get()
        val rows = list.findViewById<RecyclerView>(R.id.country_list_recycler_view_results)
        // The count above 200 is awaited first, so the later count of 1 reflects the typed search
        // and not a list that is still loading.
        waitUntil { rows.adapter!!.itemCount > 200 }

        list.findViewById<EditText>(R.id.country_list_input_search_content).setText("GERM")
        // Advancing the main looper by 300 ms runs any work the text change posted with a delay up
        // to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil { rows.adapter!!.itemCount == 1 }
        // A fixed 1000 by 2000 measure and layout makes the RecyclerView create its row views.
        // Both texts() and findViewHolderForAdapterPosition need those views to exist.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        assertTrue(list.texts().contains("Germany"))

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("DE", Route.CountryList.parseResultIntent(shadowOf(list).resultIntent))
        assertTrue(list.isFinishing)
    }
}
