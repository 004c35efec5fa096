/*
 * Launches the error route with an ErrorModel and works the AlertDialog the screen shows. A
 * declined card only closes the screen, which returns the user to paying. A fare that is gone
 * starts the search results once and clears the order id and the outbound result from the session.
 * bookedOrder supplies the session order and search that this path clears.
 */
package fenrivik.feature.payment

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.launch
import fenrivik.model.ErrorModel
import fenrivik.nextStarted
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The payment error screen shows the error it was given; its button goes back to paying, or
 * for a fare that is gone, to the search results without the order.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentErrorViewTest {

    /**
     * Launches the route, checks that the dialog is showing and clicks its positive button.
     */
    private fun confirm(error: ErrorModel) = launch(Route.PaymentError(error).toIntent(appPackage)).get().also {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aDeclinedCardGoesBackToPaying() {
        bookedOrder()
        val screen = launch(Route.PaymentError(ErrorModel.PaymentRejected).toIntent(appPackage)).get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message text shows the error that was passed in.
        assertEquals("Your card was declined.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.isFinishing }
    }

    @Test
    fun aFareThatIsGoneLeadsToTheResultsWithoutTheOrder() {
        bookedOrder()
        val screen = confirm(ErrorModel.BookingFareUnavailable)
        // substringBefore drops any query string, so only the results route is compared.
        assertEquals("fenrivik://search/results", screen.nextStarted().data.toString().substringBefore('?'))
        // Running the looper's pending work first lets the check below catch a second start of the
        // results screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("started twice", shadowOf(screen).nextStartedActivity)
        // The order id and the outbound result are cleared, so the results load again without the
        // old order.
        assertNull(component.sessionState().orderState!!.orderId)
        assertNull(component.sessionState().searchState!!.outboundResult)
    }
}
