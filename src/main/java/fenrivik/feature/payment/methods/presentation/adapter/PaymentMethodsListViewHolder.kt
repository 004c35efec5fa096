/*
 * Uses a PaymentMethodWidget created from the parent's context as the row view. The delete
 * listener is attached once, at construction, and each bind only re-renders the widget with the
 * new item.
 */
package fenrivik.feature.payment.methods.presentation.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fenrivik.widget.paymentmethod.PaymentMethodItem
import fenrivik.widget.paymentmethod.PaymentMethodWidget

class PaymentMethodsListViewHolder(
    parent: ViewGroup,
    paymentMethodDeleteListener: ((item: PaymentMethodItem) -> Unit)
) : RecyclerView.ViewHolder(PaymentMethodWidget(parent.context)) {

    /**
     * This cast always succeeds because the constructor passes a PaymentMethodWidget as the item
     * view.
     */
    private val paymentMethodWidget = itemView as PaymentMethodWidget

    init {
        paymentMethodWidget.paymentMethodDeleteListener = paymentMethodDeleteListener
    }

    fun bind(item: PaymentMethodItem) {
        paymentMethodWidget.render(item)
    }
}
