package fenrivik.feature.payment

import com.google.android.gms.wallet.PaymentsClient
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.launch
import fenrivik.model.CurrencyModel
import fenrivik.model.MoneyModel
import fenrivik.model.PaymentMethodModel
import fenrivik.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Google Pay screen asks whether it can pay and for the payment data; the sheet closed
 * without data goes back as a cancel, a card handed over (paid, set here) becomes the session's
 * method.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentGooglePayViewTest {

    @After
    fun unpaid() {
        PaymentsClient.paid = false
    }

    private fun pay() = launch(Route.PaymentGooglePay(MoneyModel(4500, CurrencyModel("EUR", "€", true))).toIntent(appPackage)).get()
        .also { screen -> waitUntil { screen.isFinishing } }

    @Test
    fun theUnpaidAnswerGoesBackAsACancel() {
        bookedOrder()
        pay()
        assertNull(component.sessionState().paymentMethod)
    }

    @Test
    fun aCardHandedOverBecomesTheSessionsGooglePayMethod() {
        bookedOrder()
        PaymentsClient.paid = true
        pay()
        val method = component.sessionState().paymentMethod as PaymentMethodModel.GooglePay
        assertEquals("4242", method.lastFourDigits)
    }
}
