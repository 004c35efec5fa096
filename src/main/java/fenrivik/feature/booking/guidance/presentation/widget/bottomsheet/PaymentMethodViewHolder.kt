/*
 * Holder for stored card rows: the item view is a PaymentMethodWidget created in code, and bind
 * hands each card model to its render whenever the row is reused.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fenrivik.widget.paymentmethod.PaymentMethodItem
import fenrivik.widget.paymentmethod.PaymentMethodWidget

class PaymentMethodViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(PaymentMethodWidget(parent.context)) {
    private val paymentMethodWidget = itemView as PaymentMethodWidget

    fun bind(item: PaymentMethodItem) {
        paymentMethodWidget.render(item)
    }
}
