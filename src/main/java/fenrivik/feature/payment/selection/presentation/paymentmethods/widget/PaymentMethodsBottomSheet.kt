/*
 * Shows a bottom sheet that lists stored payment methods and, when enabled, new-card and PayPal
 * options, and reports the tapped choice to a Listener. newInstance stores the choices in
 * arguments, and createListItems builds the rows from them once. The same list feeds both the
 * adapter and the click handler, so positions line up. Clicks are ignored while no listener is
 * set.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fenrivik.extension.addDividerItemDecoration
import fenrivik.feature.payment.selection.R
import fenrivik.widget.paymentmethod.PaymentMethodItem

import java.util.ArrayList

class PaymentMethodsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved on first use through view!!, so it may only be read once the fragment view exists,
     * as in onViewCreated.
     */
    private val recyclerView
            by lazy {
                view!!.findViewById<RecyclerView>(R.id.payment_methods_bottom_sheet_recycler_view)
            }

    private val paymentMethodListItems by lazy { createListItems() }

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_payment_methods_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = PaymentMethodsAdapter(paymentMethodListItems, ::handleItemClick)
        recyclerView.addDividerItemDecoration(R.drawable.divider_horizontal)
    }

    /**
     * Example: two stored cards with card enabled and PayPal disabled give [StoredCard,
     * StoredCard, NewCard], so a tap at position 2 calls onAddCreditCardSelected.
     */
    private fun handleItemClick(position: Int) {
        when (val item = paymentMethodListItems[position]) {
            is PaymentMethodListItem.StoredCard -> listener?.onPaymentMethodSelected(item.model)
            PaymentMethodListItem.NewCard -> listener?.onAddCreditCardSelected()
            PaymentMethodListItem.Paypal -> listener?.onPaypalSelected()
        }
    }

    private fun createListItems(): List<PaymentMethodListItem> {
        // Missing arguments yield no stored methods and both options off, so the list can be
        // empty.
        val storedPaymentMethods = arguments?.getParcelableArrayList<PaymentMethodItem>("KEY_ITEMS") ?: emptyList()
        val payWithCardEnabled = arguments?.getBoolean("KEY_CARD_ENABLED") ?: false
        val payWithPayPalEnabled = arguments?.getBoolean("KEY_PAYPAL_ENABLED") ?: false
        // Order is fixed: stored methods first, then the new-card row, then PayPal.
        return arrayListOf<PaymentMethodListItem>().apply {
            addAll(storedPaymentMethods.map { PaymentMethodListItem.StoredCard(it) })
            if (payWithCardEnabled) add(PaymentMethodListItem.NewCard)
            if(payWithPayPalEnabled) add(PaymentMethodListItem.Paypal)
        }
    }

    companion object {
        fun newInstance(itemList: ArrayList<PaymentMethodItem>, payWithCardEnabled: Boolean, payWithPayPalEnabled: Boolean): PaymentMethodsBottomSheet {
            return PaymentMethodsBottomSheet().apply {
                // These keys must match those read in createListItems.
                arguments = Bundle().apply {
                    putParcelableArrayList("KEY_ITEMS", itemList)
                    putBoolean("KEY_CARD_ENABLED", payWithCardEnabled)
                    putBoolean("KEY_PAYPAL_ENABLED", payWithPayPalEnabled)
                }
            }
        }
    }

    interface Listener {

        fun onPaymentMethodSelected(item: PaymentMethodItem)

        fun onAddCreditCardSelected()

        fun onPaypalSelected()
    }

}
