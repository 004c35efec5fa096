/*
 * One Robolectric test opens home through the splash, waits for the search tab to settle and
 * switches to the more tab. It clicks the FAQ, contact and chat entries in turn and checks that
 * each started page shows "Support: " followed by that entry. The rate entry first shows an alert,
 * and its negative button leads to the feedback page.
 */
package fenrivik.feature.support

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import fenrivik.R
import fenrivik.feature.home.settle
import fenrivik.launch
import fenrivik.launcherIntent
import fenrivik.nextStarted
import fenrivik.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Each support entry of the more tab opens the support SDK's page for that entry.
 */
@RunWith(RobolectricTestRunner::class)
class SupportViewTest {

    /**
     * Launches the activity this one started last and returns that page's texts.
     */
    private fun Activity.page() = launch(nextStarted()).get().texts()

    @Test
    fun eachSupportEntryOfTheMoreTabOpensItsPage() {
        // The splash starts home, and that started intent is launched in turn.
        val home = launch(launch(launcherIntent()).get().nextStarted()).get()
        settle { "1 traveller" in home.texts() }
        home.findViewById<BottomNavigationView>(R.id.home_navigation).selectedItemId = R.id.action_more
        // Which of the two texts appears depends on whether a user is signed in.
        settle { "Log out" in home.texts() || "Sign in" in home.texts() }
        mapOf(R.id.more_faq to "faq", R.id.more_support to "contact", R.id.more_chat to "chat").forEach { (id, entry) ->
            home.findViewById<View>(id).performClick()
            assertTrue(home.page().contains("Support: $entry"))
        }
        home.findViewById<View>(R.id.more_rate).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(home.page().contains("Support: feedback"))
    }
}
