/*
 * Wraps a PaymentMethodWidget as a list row for a stored payment method, redrawing it on each
 * bind.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods.widget

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fenrivik.widget.paymentmethod.PaymentMethodItem
import fenrivik.widget.paymentmethod.PaymentMethodWidget

class PaymentMethodViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(PaymentMethodWidget(parent.context)) {

    /**
     * Typed handle on itemView, so bind can render without casting each time.
     */
    private val paymentMethodWidget: PaymentMethodWidget = itemView as PaymentMethodWidget

    fun bind(item: PaymentMethodItem) {
        paymentMethodWidget.render(item)
    }

}
