package fenrivik.feature.payment

import com.braintreepayments.api.dropin.DropInClient
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.launch
import fenrivik.model.PaymentMethodModel
import fenrivik.waitUntil
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The PayPal screen hands the Braintree token from the API to the drop-in; a cancel goes back,
 * a success (set here) keeps the PayPal method in the session.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPaypalViewTest {

    @After
    fun unpaid() {
        DropInClient.paid = false
    }

    private fun paypal() = launch(Route.PaymentPaypal.toIntent(appPackage)).get().also { screen -> waitUntil { screen.isFinishing } }

    @Test
    fun aCancelGoesBackWithoutAMethod() {
        bookedOrder()
        paypal()
        assertNull(component.sessionState().paymentMethod)
    }

    @Test
    fun anApprovedPaymentKeepsThePaypalMethod() {
        bookedOrder()
        DropInClient.paid = true
        paypal()
        assertTrue((component.sessionState().paymentMethod as PaymentMethodModel.SessionPaypal).token.startsWith("fake-paypal-nonce-"))
    }
}
