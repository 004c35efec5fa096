/*
 * Signs in, creates two stored cards through the API client, and leaves a booked order without its
 * id in the session, so the screen itself must create the order. The screen is built straight from
 * its activity class. The test waits for an order id in the session and the Change label, opens
 * the sheet, lays out its list and taps the row ending in 5100. That card must then be the
 * session's stored credit card, and its label must appear on the screen.
 */
package fenrivik.feature.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fenrivik.api.model.paymentmethods.create.CreatePaymentMethodParamsDto
import fenrivik.feature.payment.selection.R
import fenrivik.feature.payment.selection.presentation.PaymentSelectionView
import fenrivik.model.PaymentMethodModel
import fenrivik.texts
import fenrivik.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The older payment selection screen, started by its class, makes the order, lists the
 * payment methods and keeps the one chosen.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSelectionViewTest {

    @Test
    fun theMethodsAreListedAndTheChosenOneIsKept() {
        signIn()
        val tokens = listOf("pm_4242424242424242_10_2032", "pm_5105105105105100_9_2033").map { token ->
            runBlocking {
                component.apiClient().createPaymentMethod(CreatePaymentMethodParamsDto(token, CreatePaymentMethodParamsDto.Type.CARD,
                    CreatePaymentMethodParamsDto.Gateway.STRIPE)).value().token!!
            }
        }
        // The cleared orderId is what the wait below watches to see that the order has been
        // created.
        component.sessionState().orderState = bookedOrder().copy(orderId = null)

        val screen = Robolectric.buildActivity(PaymentSelectionView::class.java).setup().get()
        waitUntil { component.sessionState().orderState!!.orderId != null && screen.texts().contains("Change") }

        screen.findViewById<View>(R.id.payment_selection_change).performClick()
        waitUntil { screen.supportFragmentManager.fragments.lastOrNull()?.view is RecyclerView }
        // The sheet is the last fragment added, and its root view is the list itself.
        val sheet = screen.supportFragmentManager.fragments.last().requireView() as RecyclerView
        waitUntil { sheet.measure(0, 0); sheet.layout(0, 0, 1000, 2000); sheet.childCount > 0 }
        val chosen = (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { "Ends in 5100" in it.texts() }
        chosen.performClick()

        assertEquals(tokens[1], (component.sessionState().paymentMethod as PaymentMethodModel.StoredCreditCard).token)
        waitUntil { "Ends in 5100" in screen.texts() }
    }

    private fun View.texts(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> listOf()
    }
}
