/*
 * confirmation books an order, one-way or return, switches ApiServer.paid on, and sets a session
 * card. It then runs the payment process screen until it finishes, and only after that opens the
 * confirmation screen. The share test first registers a fake activity that accepts plain text, so
 * the share chooser has an initial intent to inspect. @After switches the static paid flag back
 * off for the next test.
 */
package fenrivik.feature.payment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.payment.confirmation.R
import fenrivik.launch
import fenrivik.model.PaymentMethodModel
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import fenrivik.widget.rateus.RateUsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubapi.ApiServer

/**
 * The confirmation of a paid return trip shows the ticket, shares the trip (each direction in
 * its own section), adds it to the calendar, asks to rate the app after a good rating and offers
 * the way back as a new search.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationViewTest {

    @After
    fun unpaid() {
        ApiServer.paid = false
    }

    private fun confirmation(back: Boolean) = run {
        bookedOrder(back)
        ApiServer.paid = true
        component.sessionState().paymentMethod = PaymentMethodModel.SessionCreditCard(PaymentMethodModel.Brand.VISA, "4242424242424242", 30, 12, "123")
        // Waiting for the process screen to finish ensures the payment completed before the
        // confirmation reads the order.
        launch(Route.PaymentProcess.toIntent(appPackage)).get().also { waitUntil { it.isFinishing } }
        launch(Route.PaymentConfirmation.toIntent(appPackage)).get()
    }

    @Test
    fun aPaidReturnTripIsSharedAndAddedToTheCalendar() {
        // A fake share target that handles ACTION_SEND with text/plain.
        val share = ComponentName("org.example.chat", "org.example.chat.Share")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(share)
            addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        }
        val screen = confirmation(back = true)
        assertTrue(screen.texts().contains("View ticket"))

        screen.findViewById<android.view.View>(R.id.payment_confirmation_share).performClick()
        // The shared text is read from the first initial intent of the chooser that the share
        // button starts.
        @Suppress("DEPRECATION")
        val text = (screen.nextStarted().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent).getStringExtra(Intent.EXTRA_TEXT)!!
        // The outbound part, before "Return trip:", starts at München Hbf, and the return part
        // starts at Wien Hbf.
        assertTrue(text, text.substringBefore("Return trip:").contains("From: München Hbf"))
        assertTrue(text, text.substringAfter("Return trip:").contains("From: Wien Hbf"))

        screen.findViewById<android.view.View>(R.id.payment_confirmation_calendar).performClick()
        val event = screen.nextStarted()
        // The calendar button starts an ACTION_EDIT event whose description names the station.
        assertEquals(Intent.ACTION_EDIT, event.action)
        assertTrue(event.getStringExtra(CalendarContract.Events.DESCRIPTION)!!.contains("München Hbf"))
    }

    @Test
    fun aGoodRatingAsksToRateTheAppAndTheWayBackIsOfferedAsANewSearch() {
        val screen = confirmation(back = false)
        // The top smiley is a good rating, so the rate-the-app dialog opens.
        screen.findViewById<android.view.View>(fenrivik.R.id.widget_nps_smile5).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RateUsDialog)

        screen.findViewById<android.view.View>(R.id.payment_confirmation_book_return).performClick()

        assertEquals("fenrivik://home/search", screen.nextStarted().data.toString())
        val search = component.sessionState().searchState!!
        // The offered way back is a new search with the departure and arrival stops of the booked
        // trip swapped.
        assertEquals("Wien Hbf" to "München Hbf", search.departureStop!!.name to search.arrivalStop!!.name)
    }
}
