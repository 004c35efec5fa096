/*
 * Each test books an order, puts a Visa card into the session, starts the payment process route
 * and waits for that screen to finish, then reads the order's status back from the API. The
 * outcome is steered by two static flags, ApiServer.paid and Stripe.paid, and the @After method
 * resets both to false so no test inherits a paid run. A failed run shows up as a next started
 * activity carrying the payment error URI, while a successful one starts nothing.
 */
package fenrivik.feature.payment

import com.stripe.android.Stripe
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.launch
import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel
import fenrivik.nextStarted
import fenrivik.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubapi.ApiServer

/**
 * The payment run authorises the session's card at the API, authenticates it with 3-D
 * Secure where the API asks for it, and pays; unpaid ends on the payment error screen, paid (set
 * here) goes back to the booking with the order paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentProcessViewTest {

    @After
    fun unpaid() {
        ApiServer.paid = false
        Stripe.paid = false
    }

    private fun run(number: String): Pair<String, android.app.Activity> {
        val order = bookedOrder()
        component.sessionState().paymentMethod = PaymentMethodModel.SessionCreditCard(PaymentMethodModel.Brand.VISA, number, 30, 12, "123")
        val screen = launch(Route.PaymentProcess.toIntent(appPackage)).get()
        waitUntil { screen.isFinishing }
        // Hands back the booked order's id, which bookedOrder must already have set, together with
        // the finished screen so the test can inspect what it started.
        return order.orderId!! to screen
    }

    private fun status(orderId: String) = runBlocking { component.apiClient().retrieveOrderStatus(orderId).value() }.status

    @Test
    fun anUnpaidPaymentEndsOnThePaymentErrorScreen() {
        val (orderId, screen) = run("4242424242424242")
        val error = screen.nextStarted()
        assertEquals("fenrivik://payment/error", error.data.toString())
        assertEquals(ErrorModel.PaymentRejected.errorId, error.getIntExtra("error_code_extra", 0))
        assertEquals("new", status(orderId))
    }

    @Test
    fun aPaidPaymentGoesBackWithTheOrderPaid() {
        ApiServer.paid = true
        val (orderId, screen) = run("4242424242424242")
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals("paid", status(orderId))
        assertTrue(component.sessionState().orderState!!.paidFares!!.isNotEmpty())
    }

    @Test
    fun aThreeDSecureCardIsChargedOnlyOnceAuthenticated() {
        ApiServer.paid = true
        // With only the API flag set, this card still fails and its order stays new; the second
        // run books a new order, which is paid once Stripe.paid is set too.
        val (refused, screen) = run("4000002760003184")
        assertEquals("fenrivik://payment/error", screen.nextStarted().data.toString())
        assertEquals("new", status(refused))

        Stripe.paid = true
        assertEquals("paid", status(run("4000002760003184").first))
    }
}
