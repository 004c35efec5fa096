/*
 * Tests the home screen's more tab and the screens it opens. Home is reached by launching the
 * launcher activity and then the intent it starts. The started helper clicks a view and returns
 * the intent that click started, and confirm presses a button of the latest AlertDialog, so each
 * is called right after the action that opens something. One test signs in through the API client
 * first, then checks sharing, rating, the info links, the licence list, the currency sheet and log
 * out. Another checks the currency a newly created repository reports while the remote currency
 * list default is replaced.
 */
package fenrivik.feature.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fenrivik.Application
import fenrivik.R
import fenrivik.api.ApiResult
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.feature.open.source.Library
import fenrivik.launch
import fenrivik.launcherIntent
import fenrivik.nextStarted
import fenrivik.repository.currency.CurrencyRepositoryFactory
import fenrivik.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The more tab and the open-source licences screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMoreTest {

    /**
     * Taken once when the test class is created. The tests change its preferences, currency
     * repository and session through it.
     */
    private val component = Application.applicationComponent
    /**
     * Each test assigns it before started is called.
     */
    private lateinit var home: Activity

    private fun started(id: Int): Intent {
        home.findViewById<View>(id).performClick()
        return home.nextStarted()
    }

    private fun confirm(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()

    @Test
    fun aVisitorFromTheLauncherIsOfferedWhatTheConsoleSwitchesOn() {
        // The launcher activity starts home, and home is the activity of that next intent.
        home = launch(launch(launcherIntent()).get().nextStarted()).get()
        // The passenger summary text is the condition awaited before the tab's checks begin.
        settle { "1 traveller" in home.texts() }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.search_bookmarks).visibility)
        home.findViewById<BottomNavigationView>(R.id.home_navigation).selectedItemId = R.id.action_more
        settle { "Sign in" in home.texts() }
        // Without a login, the tab offers sign in, the EUR currency line and chat.
        assertTrue(home.texts().containsAll(listOf("Currency (EUR, \u20ac)", "Chat")))
    }

    @Test
    fun theMoreTabLogsOutChangesTheCurrencySharesRatesAndLinks() {
        // Logs in before launch by storing the token the API client returns. A failed login throws
        // on the cast to Success.
        component.userPreferences().setAuthInfo((runBlocking { component.apiClient().createToken(LoginCredentialsDto("traveller@example.com", "secret123")) } as ApiResult.Success).value)
        home = launch(launch(launcherIntent()).get().nextStarted()).get()
        settle { "1 traveller" in home.texts() }
        home.findViewById<BottomNavigationView>(R.id.home_navigation).selectedItemId = R.id.action_more
        settle { "Log out" in home.texts() }

        // The share click starts an intent that carries a SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, started(R.id.more_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        home.findViewById<View>(R.id.more_rate).performClick()
        // Rating asks for confirmation first; the store link is started only after the positive
        // button.
        confirm(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=${home.packageName}", home.nextStarted().data.toString())
        assertEquals(home.getString(R.string.url_about_us), started(R.id.more_about).data.toString())
        assertEquals(home.getString(R.string.url_imprint), started(R.id.more_imprint).data.toString())
        assertEquals(home.getString(R.string.url_privacy_policy), started(R.id.more_privacy).data.toString())

        val licences = launch(started(R.id.more_open_source_licenses)).get()
        // Only the first three library names in sorted order and the MIT licence text are awaited,
        // not the whole list.
        settle { licences.texts().containsAll(Library.values().map { it.libraryName }.sorted().take(3) + "The MIT License") }

        // The currency picked is kept, and the next search asks in it.
        home.findViewById<View>(R.id.more_currency).performClick()
        // The currency sheet is a dialog, so it must be showing before its rows are searched.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Each child of the container is a row ViewGroup. The row containing "GBP" is found and
        // its first child clicked.
        val sheet = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.change_currency_content_container)
        (0 until sheet.childCount).map { sheet.getChildAt(it) as ViewGroup }.first { it.withText("GBP").isNotEmpty() }.getChildAt(0).performClick()
        settle { component.currencyRepository().currentCurrency.code == "GBP" }
        // The chosen currency is copied into the session's search state as well.
        assertEquals("GBP", component.sessionState().searchState!!.currency.code)

        home.findViewById<View>(R.id.more_logout).performClick()
        confirm(DialogInterface.BUTTON_POSITIVE)
        settle { "Sign in" in home.texts() }
        // Log out clears both the logged-in flag and the stored auth info.
        assertFalse(component.userPreferences().isUserLoggedIn)
        assertNull(component.userPreferences().authInfo)
        assertTrue(home.texts().contains("Sign up"))
    }

    @Test
    fun theCurrencyChosenIsKeptThroughAStartBeforeTheCurrencyListArrives() {
        // GBP is saved as the current currency before the list default is replaced.
        component.currencyRepository().run { currentCurrency = getCurrency("GBP") }
        val config = FirebaseRemoteConfig.getInstance()
        // The current list is saved so it can be put back afterwards.
        val currencies = config.getString("config_dynamic_currency_list")
        config.setDefaults(mapOf("config_dynamic_currency_list" to ""))

        // The next start's repository, while the list is not there yet, offers the default.
        val next = CurrencyRepositoryFactory.createRepository(RuntimeEnvironment.getApplication(), component.remoteConfig())
        // While the default is replaced, the new repository reports EUR. Once the saved list is
        // back, the same repository reports GBP, so the stored choice was kept and not
        // overwritten.
        assertEquals("EUR", next.currentCurrency.code)
        config.setDefaults(mapOf("config_dynamic_currency_list" to currencies))
        assertEquals("GBP", next.currentCurrency.code)
    }
}
