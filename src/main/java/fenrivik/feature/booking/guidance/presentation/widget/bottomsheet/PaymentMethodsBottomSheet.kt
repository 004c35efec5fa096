/*
 * Shows the payment choices in a bottom sheet and reports the chosen one to an optional Listener.
 * newInstance stores the stored cards and three enable flags in the fragment arguments; the row
 * list is built lazily from them, handed to PaymentMethodsAdapter in onViewCreated, and reused by
 * handleItemClick to turn a clicked position back into an item. A click with no listener set does
 * nothing.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fenrivik.extension.addDividerItemDecoration
import fenrivik.feature.booking.guidance.R
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.GooglePay
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.NewCard
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.Paypal
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.StoredCard
import fenrivik.widget.paymentmethod.PaymentMethodItem

class PaymentMethodsBottomSheet : BottomSheetDialogFragment() {
    var listener: Listener? = null

    /**
     * Lazy and forced through view!!, so it may first be read only after onCreateView has returned
     * a view; onViewCreated is the first access.
     */
    private val recyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.payment_methods_bottom_sheet_recycler_view) }
    /**
     * Built once and shared by the adapter and the click handler, so a position means the same
     * item in both.
     */
    private val paymentMethodListItems by lazy { createListItems() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_payment_methods_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = PaymentMethodsAdapter(paymentMethodListItems, ::handleItemClick)
        recyclerView.addDividerItemDecoration(R.drawable.divider_horizontal)
    }

    private fun handleItemClick(position: Int) {
        // For example, two stored cards with card and Google Pay enabled give [StoredCard,
        // StoredCard, NewCard, GooglePay], so position 3 calls onGooglePaySelected.
        when (val item = paymentMethodListItems[position]) {
            is PaymentMethodListItem.StoredCard -> listener?.onPaymentMethodSelected(item.model)
            PaymentMethodListItem.NewCard -> listener?.onAddCreditCardSelected()
            PaymentMethodListItem.Paypal -> listener?.onPaypalSelected()
            PaymentMethodListItem.GooglePay -> listener?.onGooglePaySelected()
        }
    }

    private fun createListItems(): List<PaymentMethodListItem> {
        // Without arguments the sheet shows no rows; a missing card list counts as empty and a
        // missing flag reads as false.
        arguments?.let {
            val storedCards: List<PaymentMethodItem> = it.getParcelableArrayList(KEY_ITEMS) ?: emptyList()
            val cardEnabled: Boolean = it.getBoolean(KEY_CARD_ENABLED)
            val paypalEnabled: Boolean = it.getBoolean(KEY_PAYPAL_ENABLED)
            val googlePayEnabled: Boolean = it.getBoolean(KEY_GOOGLE_PAY_ENABLED)
            val items = mutableListOf<PaymentMethodListItem>()

            // Stored cards always come first, then the fixed entries in the order new card,
            // PayPal, Google Pay.
            items.addAll(storedCards.map { model -> StoredCard(model) })
            if (cardEnabled) items.add(NewCard)
            if (paypalEnabled) items.add(Paypal)
            if (googlePayEnabled) items.add(GooglePay)

            return items
        }

        return emptyList()
    }

    interface Listener {
        fun onPaymentMethodSelected(item: PaymentMethodItem)

        fun onAddCreditCardSelected()

        fun onPaypalSelected()

        fun onGooglePaySelected()
    }

    companion object {
        /**
         * Create the sheet through this factory so the cards and flags travel in the arguments
         * Bundle, which the framework restores when the fragment is recreated.
         */
        fun newInstance(itemList: ArrayList<PaymentMethodItem>, cardEnabled: Boolean, paypalEnabled: Boolean, googlePayEnabled: Boolean): PaymentMethodsBottomSheet {
            return PaymentMethodsBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putParcelableArrayList(KEY_ITEMS, itemList)
                    putBoolean(KEY_CARD_ENABLED, cardEnabled)
                    putBoolean(KEY_PAYPAL_ENABLED, paypalEnabled)
                    putBoolean(KEY_GOOGLE_PAY_ENABLED, googlePayEnabled)
                }
            }
        }

        private const val KEY_ITEMS = "KEY_ITEMS"
        private const val KEY_CARD_ENABLED = "KEY_CARD_ENABLED"
        private const val KEY_PAYPAL_ENABLED = "KEY_PAYPAL_ENABLED"
        private const val KEY_GOOGLE_PAY_ENABLED = "KEY_GOOGLE_PAY_ENABLED"
    }
}
