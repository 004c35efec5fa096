/*
 * Books chosen trips through the guidance, outclick, error, intermediate and confirmation screens,
 * checking the routes each one starts and what it writes into the session's order state. Each test
 * first leaves the session as chooseTrip does, then goes through the overview by book() or a
 * direct launch, since the overview creates the order the later screens read. Partner segments
 * come back either through OutclickBroadcastReceiver called directly or through the pending intent
 * a custom tab carries. Each confirmation ends with the token in paidFares. Two more tests cover
 * screens started without a session and the vertical stepper alone.
 */
package fenrivik.feature.booking

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsView
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceView
import fenrivik.feature.booking.outclick.receiver.OutclickBroadcastReceiver
import fenrivik.launch
import fenrivik.model.PaymentMethodModel
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import fenrivik.widget.stepper.vertical.StepItem
import fenrivik.widget.stepper.vertical.VerticalStepperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Guidance books each segment in turn; a segment booked on the partner site; a failed outclick. */
@RunWith(RobolectricTestRunner::class)
class BookingGuidanceViewTest {

    /**
     * A getter, so each use reads the component's current session state.
     */
    private val session get() = Application.applicationComponent.sessionState()

    /** The overview of the chosen trip gone through, as far as its book button. */
    private fun book(): Activity = launch(Route.BookingOverview().toIntent(appPackage)).get().also { overview ->
        waitUntil { overview.findViewById<View>(fenrivik.R.id.overview_loading).visibility == View.GONE }
        // Tapped only after the loading view is gone, once the overview has loaded.
        overview.findViewById<View>(fenrivik.R.id.booking_summary_button_action).performClick()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun guidanceCreatesTheOrderOffersThePaymentMethodsAndBooksEachSegment() {
        chooseTrip(11, 21, by("rheinrail"))
        // The screen the overview's button starts is taken off the queue, so the next read finds
        // what the guidance starts.
        book().nextStarted()
        // Stores what the information screen would: one passenger's fields and accepted terms.
        session.orderState = session.orderState!!.copy(passengerFields = listOf(mapOf("first_name" to "Ada", "last_name" to "Berg",
                "email" to "ada@example.com", "birthdate" to "1990-03-07")), acceptedTermsAndConditions = true)
        val guidance = launch(Route.BookingGuidance(Route.BookingGuidance.Mode.HYBRID).toIntent(appPackage)).visible().get()
        // The order id comes from creating the order, and the loading view must be gone before the
        // button is tapped.
        waitUntil { session.orderState!!.orderId != null && guidance.findViewById<View>(fenrivik.R.id.booking_guidance_loading).visibility == View.GONE }

        guidance.click(fenrivik.R.id.booking_summary_button_action)
        // With no payment method in the session, the action button starts nothing.
        assertNull(shadowOf(guidance).peekNextStartedActivity())
        // Each add button opens its own payment route; each pair gives the button id and the route
        // expected.
        listOf(fenrivik.R.id.payment_selection_add_card to "fenrivik://payment/creditcard", fenrivik.R.id.payment_selection_add_paypal to "fenrivik://payment/paypal",
                fenrivik.R.id.payment_selection_add_google_pay to "fenrivik://payment/googlepay").forEach { (id, route) ->
            guidance.click(id)
            assertEquals(route, guidance.nextStarted().data.toString())
        }

        // The card screen leaves its card as the session's method; the next segment is paid in the app.
        session.paymentMethod = PaymentMethodModel.SessionCreditCard(PaymentMethodModel.Brand.VISA, "4242424242424242", 2030, 12, "123")
        guidance.click(fenrivik.R.id.booking_summary_button_action)
        // With the card as the session's method, the same button goes on to payment processing.
        assertEquals("fenrivik://payment/process", guidance.nextStarted().data.toString())
    }

    @Test
    fun aSegmentOfThePartnerSiteIsBookedThroughTheOutclickAndItsConfirmation() {
        chooseTrip(12, 32, by("skyhop"))
        // The overview's button starts the outclick screen for the single partner segment.
        val outclick = launch(book().nextStarted()).get()
        waitUntil { session.orderState!!.orderId != null }
        // No browser takes the custom tab here, so the partner page opens in the fallback web view.
        val fallback = outclick.nextStarted()
        assertEquals("fenrivik.feature.booking.outclick.presentation.OutclickViewFallback", fallback.component!!.className)
        val url = session.orderState!!.outclickSegments.single().selectedFare!!.outclickUrl!!
        // The url doubles as the assertion's message, so a failure shows what the order holds.
        assertTrue(url, url.startsWith(fenrivik.TestApplication.server.baseUrl + "partners/skyhop?"))

        // The custom tab's confirm button comes back through the receiver; yes marks the segment bought.
        val token = session.orderState!!.outclickSegments.single().selectedFare!!.bookingToken
        // Calls the receiver directly with the extras a custom tab's confirm click carries: the
        // fare's token and btnConfirm as the clicked view.
        OutclickBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent().putExtra("fare_booking_token", token)
                .putExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", fenrivik.R.id.btnConfirm))
        // The receiver starts the confirmation from the application context, so the started
        // activity is read from the application's shadow.
        val confirm = launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).get()
        // button1 is the dialog's positive button, the yes that marks the fare bought.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        waitUntil { session.orderState!!.paidFares.orEmpty().contains(token) }
        // After confirming, the flow returns to the guidance.
        assertEquals("fenrivik://booking/guidance", confirm.nextStarted().data.toString())
    }

    @Test
    fun eachOutclickInTheCustomTabConfirmsItsOwnFare() {
        // A browser that takes custom tabs, installed for this test only: the partner pages open in the tab.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).run {
            // One component name for the page activity and one for the custom tabs service, both
            // in the same package.
            val (page, tabs) = listOf("Page", "Tabs").map { ComponentName("com.example.browser", it) }
            addActivityIfNotPresent(page)
            // The page activity takes https views, so a browser exists for the partner links.
            addIntentFilterForActivity(page, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") })
            addServiceIfNotPresent(tabs)
            // The service answers the custom tabs connection action, so the outclick opens a tab
            // in that browser rather than the fallback.
            addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        }
        // Two partner bookings in one run: the overview leads to the guidance and fills the order's segments.
        chooseTrip(12, 32, by("skyhop"), inbound = by("skyhop"))
        // With two partner segments the overview moves on to the guidance without its book button
        // being tapped.
        assertEquals("fenrivik://booking/guidance", launch(Route.BookingOverview().toIntent(appPackage)).get().nextStarted().data.toString())
        // Each segment's own token is booked in turn, and each confirmation must add that very
        // token.
        session.orderState!!.outclickSegments.map { it.selectedFare!!.bookingToken }.forEach { token ->
            val tab = launch(Route.BookingOutclick(token).toIntent(appPackage)).get().nextStarted()
            assertEquals("com.example.browser", tab.`package`)
            // The browser's confirm button sends the toolbar's intent with the clicked view.
            tab.getParcelableExtra<PendingIntent>(CustomTabsIntent.EXTRA_REMOTEVIEWS_PENDINGINTENT)!!
                    .send(app, 0, Intent().putExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_CLICKED_ID, fenrivik.R.id.btnConfirm))
            // The confirmation started by the pending intent is waited for before it is taken.
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val confirm = launch(shadowOf(app).nextStartedActivity).get()
            ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
            waitUntil { session.orderState!!.paidFares.orEmpty().contains(token) }
            assertEquals("fenrivik://booking/guidance", confirm.nextStarted().data.toString())
        }
    }

    @Test
    fun aFailedOutclickOffersRetrySupportOrToGoOn() {
        chooseTrip(12, 32, by("skyhop"))
        book()
        val token = session.orderState!!.outclickSegments.single().selectedFare!!.bookingToken
        // A lambda, so each block below works on a new error screen for the same token.
        val error = { launch(Route.BookingErrorOutclick(token).toIntent(appPackage)).get() }
        error().run {
            click(fenrivik.R.id.booking_error_try_again)
            // Try again returns to the overview.
            assertEquals("fenrivik://booking/overview", nextStarted().data.toString())
        }
        error().run {
            click(fenrivik.R.id.booking_error_contact_support)
            assertEquals("fenrivik://support/chat", nextStarted().data.toString())
            // Support opens the chat and leaves the error screen open behind it.
            assertTrue(!isFinishing)
        }
        error().run {
            click(fenrivik.R.id.booking_error_proceed)
            // Going on marks the fare failed, and the guidance is started afterwards.
            waitUntil { session.orderState!!.failedFares.orEmpty().contains(token) }
            assertEquals("fenrivik://booking/guidance", nextStarted().data.toString())
        }
    }

    @Test
    fun theIntermediateStepBetweenTwoOutclicksBooksTheOneLeft() {
        chooseTrip(12, 32, by("skyhop"), inbound = by("skyhop"))
        val overview = launch(Route.BookingOverview().toIntent(appPackage)).get()
        assertEquals("fenrivik://booking/guidance", overview.nextStarted().data.toString())
        // Expects exactly two outclick segments, destructured as outbound then inbound.
        val (outbound, inbound) = session.orderState!!.outclickSegments.map { it.selectedFare!!.bookingToken }
        // Marks only the outbound fare paid, so the inbound one is left to book.
        session.orderState = session.orderState!!.copy(paidFares = setOf(outbound))

        // Built without an intent and taken through setup().
        val step = org.robolectric.Robolectric.buildActivity(fenrivik.feature.booking.intermediate.presentation.BookingIntermediateView::class.java).setup().get()
        assertTrue(step.texts().contains("Now book your return ticket"))
        step.click(fenrivik.R.id.intermediate_inbound_button)
        // The step passes the inbound fare's token to the screen it starts.
        assertEquals(inbound, step.nextStarted().getStringExtra("fare_booking_token"))
    }

    @Test
    fun withoutASessionTheGuidanceAndTheConditionsLeadToTheSplash() {
        // No search was started in this process, so the session is not valid. A screen that
        // finishes in onCreate goes straight on to onDestroy.
        listOf(BookingGuidanceView::class.java to Route.BookingGuidance(Route.BookingGuidance.Mode.HYBRID),
                BookingTermsConditionsView::class.java to Route.BookingConditions).forEach { (type, route) ->
            val screen = org.robolectric.Robolectric.buildActivity(type, route.toIntent(appPackage)).create()
            assertEquals("fenrivik://startup/splash", screen.get().nextStarted().data.toString())
            assertTrue(screen.get().isFinishing)
            // Completes the destroy step for the finished screen before the next type is built.
            screen.destroy()
        }
    }

    @Test
    fun aStepAddedAfterTheLastJoinsItWithAStrip() {
        // A bare Activity serves only as host for the stepper, which is attached as its content
        // view.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val stepper = VerticalStepperView(screen).also { screen.setContentView(it) }
        val first = StepItem.Paid("1", "Rhein Rail")
        stepper.displaySteps(listOf(first))
        // One child per step once the first list is shown.
        waitUntil { stepper.childCount == 1 }
        // The same first step plus a new one, so the second call adds a step after the last.
        stepper.displaySteps(listOf(first, StepItem.Paid("2", "Roadline")))

        waitUntil { stepper.childCount == 2 }
        // The former last step now shows its strip, joining it to the new one.
        assertEquals(View.VISIBLE, stepper.getChildAt(0).findViewById<View>(fenrivik.R.id.vertical_stepper_strip_view).visibility)
    }
}
