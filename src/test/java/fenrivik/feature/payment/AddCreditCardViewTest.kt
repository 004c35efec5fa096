/*
 * Launches the add-card route with a source argument, types into the number, expiry and CVC
 * fields, and checks the done button and the session's payment method. "from_payment" yields a
 * one-time card held in the session. "from_profile" with a signed-in user saves the card and
 * selects the stored copy. Before each test, bookedOrder puts an order and a search into the
 * session. valid reads the screen's verdict from a field's text color.
 */
package fenrivik.feature.payment

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.payment.creditcard.R
import fenrivik.launch
import fenrivik.model.PaymentMethodModel
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card typed on the add-card screen becomes the session's payment method, once or saved
 * to the signed-in user's cards; a wrong number or a past expiry is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AddCreditCardViewTest {

    @Before
    fun order() {
        bookedOrder()
    }

    /**
     * The screen's own checks judge the text set in each field.
     */
    private fun Activity.fill(number: String, expiry: String, cvc: String) {
        findViewById<EditText>(R.id.add_credit_card_number).setText(number)
        findViewById<EditText>(R.id.add_credit_card_expiration).setText(expiry)
        findViewById<EditText>(R.id.add_credit_card_cvc).setText(cvc)
    }

    /**
     * A field counts as valid only when its text color equals the success color; any other color
     * reads as invalid.
     */
    private fun Activity.valid(id: Int) =
        findViewById<TextView>(id).currentTextColor == ContextCompat.getColor(this, R.color.a2b_success)

    @Test
    fun aValidCardBecomesTheSessionsOneTimePaymentMethod() {
        val screen = launch(Route.PaymentCreditCard("from_payment").toIntent(appPackage)).get()
        // Expiry is typed as MMYY, so "1299" ends up as 99 and 12 in the model below.
        screen.fill("4242424242424242", "1299", "123")
        assertTrue(screen.findViewById<TextView>(R.id.add_credit_card_done).isEnabled)

        screen.findViewById<TextView>(R.id.add_credit_card_done).performClick()

        // From the payment flow, the card stays a SessionCreditCard with its full number and CVC,
        // and it is not stored.
        assertEquals(PaymentMethodModel.SessionCreditCard(PaymentMethodModel.Brand.VISA, "4242424242424242", 99, 12, "123"),
            component.sessionState().paymentMethod)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWrongNumberOrAPastExpiryIsRefused() {
        val screen = launch(Route.PaymentCreditCard("from_payment").toIntent(appPackage)).get()
        // The number differs from a valid test number only in its check digit, and "0120" is a
        // month already past; the CVC is still well-formed.
        screen.fill("4242424242424241", "0120", "123")

        assertFalse(screen.valid(R.id.add_credit_card_number))
        assertFalse(screen.valid(R.id.add_credit_card_expiration))
        assertTrue(screen.valid(R.id.add_credit_card_cvc))
        // The done button stays disabled while any field is invalid.
        assertFalse(screen.findViewById<TextView>(R.id.add_credit_card_done).isEnabled)
    }

    @Test
    fun aCardAddedFromTheProfileIsSavedToTheUsersCards() {
        // Signing in before launching lets the card be saved to the user's cards.
        signIn()
        val screen = launch(Route.PaymentCreditCard("from_profile").toIntent(appPackage)).get()
        screen.fill("5555555555554444", "1299", "123")
        screen.findViewById<TextView>(R.id.add_credit_card_done).performClick()

        // Saving is asynchronous, so the test waits for the screen to finish before reading the
        // session.
        waitUntil { screen.isFinishing }
        val saved = component.sessionState().paymentMethod as PaymentMethodModel.StoredCreditCard
        // The stored card keeps only the brand and the last four digits.
        assertEquals(PaymentMethodModel.Brand.MASTERCARD to "4444", saved.brand to saved.lastFourDigits)
        assertTrue(saved in component.sessionState().storedPaymentMethods!!)
    }
}
