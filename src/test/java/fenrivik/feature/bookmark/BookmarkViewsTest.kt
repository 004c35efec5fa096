/*
 * Runs the bookmark flow through real activities under Robolectric. A search state is put into the
 * session, the search results screen is launched and its first result is bookmarked. Each
 * following screen is reached by launching the intent the previous one started: the bookmark
 * groups, the group's bookmarks, then the booking. The groups screen, still created, then deletes
 * the group through its confirmation dialog. The repository from the application component is
 * queried directly to check what each step stored.
 */
package fenrivik.feature.bookmark

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.bookmark.screen.R
import fenrivik.launch
import fenrivik.model.CurrencyModel
import fenrivik.model.PassengerModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/**
 * A bookmarked result is stored, listed in its group and booked; a group is deleted after
 * the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkViewsTest {

    /**
     * Read on each access from the application Robolectric set up for this test.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as Application).applicationComponent

    private val Activity.list get() = findViewById<RecyclerView>(R.id.search_results_list)

    private fun Activity.itemView(listId: Int, position: Int = 0): View {
        // Waits until the view holder at the position exists, then looks it up again to return its
        // row view.
        waitUntil { findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position) != null }
        return findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aBookmarkedResultIsGroupedBookedAndDeleted() {
        // Sets the remote config default of the emissions flag to false before any screen reads
        // it.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("flag_should_enable_emissions_info" to false))
        // The session is started and given a one-passenger Berlin to Munich search for tomorrow
        // before the results screen is launched.
        component.sessionState().run {
            start()
            searchState = SearchStateModel(CurrencyModel("EUR", "€", true), departureStop = StopModel.City(1, "Berlin", "DE"),
                    arrivalStop = StopModel.City(3, "Munich", "DE"), outboundDate = LocalDate.now().plusDays(1),
                    passengers = listOf(PassengerModel.createDefaultPassenger()))
        }
        val results = launch(Route.SearchResults().toIntent(appPackage)).get()
        results.itemView(R.id.search_results_list).findViewById<View>(R.id.search_result_bookmark).performClick()
        // Waits until the repository holds exactly one bookmark after the click.
        waitUntil { runBlocking { component.bookmarkRepository().getBookmarksCount() } == 1 }

        results.findViewById<View>(R.id.search_results_bookmarks).performClick()
        val groups = launch(results.nextStarted()).get()
        // The group is listed under its stops as "Berlin - Munich".
        waitUntil { groups.texts().contains("Berlin - Munich") }
        groups.itemView(R.id.bookmark_group_list).findViewById<View>(R.id.item_bookmark_group_action_view_bookmarks).performClick()

        val bookmarks = launch(groups.nextStarted()).get()
        bookmarks.itemView(R.id.bookmark_results_list).performClick()
        // Waits for the book button to become enabled after the row click before pressing it.
        waitUntil { bookmarks.findViewById<View>(R.id.bookmark_results_book_button).isEnabled }
        bookmarks.findViewById<View>(R.id.bookmark_results_book_button).performClick()
        assertEquals("fenrivik://booking/overview", bookmarks.nextStarted().data.toString())

        // The groups screen is still created, so its first row's delete icon opens the
        // confirmation. The positive button of that dialog confirms the deletion.
        groups.itemView(R.id.bookmark_group_list).findViewById<View>(R.id.item_bookmark_group_delete_icon).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once the only group is deleted, the empty view shows and the repository holds no
        // bookmarks.
        waitUntil { groups.findViewById<View>(R.id.bookmark_group_empty_view).visibility == View.VISIBLE }
        assertTrue(runBlocking { component.bookmarkRepository().getAllBookmarks() }.isEmpty())
    }
}
