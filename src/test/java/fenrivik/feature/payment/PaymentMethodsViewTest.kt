/*
 * Signs in, creates one stored card through the API client, opens the payment methods route and
 * waits until the list shows that card's last digits and expiry. It then calls the matching row's
 * delete listener directly and confirms the alert through its positive button. Success is checked
 * in two steps: first that the API no longer returns the card's token, then that the row has left
 * the screen. Each wait lays the list out by hand, because a RecyclerView only adds its row views
 * during layout.
 */
package fenrivik.feature.payment

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fenrivik.api.model.paymentmethods.create.CreatePaymentMethodParamsDto
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.payment.methods.R
import fenrivik.launch
import fenrivik.texts
import fenrivik.waitUntil
import fenrivik.widget.paymentmethod.PaymentMethodWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The signed-in user's stored cards are listed from the API, and one is deleted there.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsViewTest {

    @Test
    fun theUsersCardsAreListedAndOneIsDeleted() {
        signIn()
        val card = runBlocking {
            component.apiClient().createPaymentMethod(CreatePaymentMethodParamsDto("pm_378282246310005_11_2031",
                CreatePaymentMethodParamsDto.Type.CARD, CreatePaymentMethodParamsDto.Gateway.STRIPE)).value()
        }
        val screen = launch(Route.PaymentMethods.toIntent(appPackage)).get()
        val list = screen.findViewById<RecyclerView>(R.id.payment_methods_list)
        waitUntil { list.layout(0, 0, 1000, 2000); screen.texts().containsAll(listOf("Ends in 0005", "Expires 11/2031")) }

        // the row's menu offers delete, which calls the row's delete listener
        val row = (0 until list.childCount).map { list.getChildAt(it) as PaymentMethodWidget }.first { it.hasText("Ends in 0005") }
        row.paymentMethodDeleteListener(row.model)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { runBlocking { component.apiClient().retrievePaymentMethods().value() }.none { it.token == card.token } }
        waitUntil { list.layout(0, 0, 1000, 2000); "Ends in 0005" !in screen.texts() }
        assertFalse("Ends in 0005" in screen.texts())
    }

    /**
     * Searches depth first: true for a TextView with exactly this text, or for a group with any
     * such descendant; any other view gives false.
     */
    private fun View.hasText(text: String): Boolean = this is android.widget.TextView && this.text.toString() == text ||
        this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }
}
