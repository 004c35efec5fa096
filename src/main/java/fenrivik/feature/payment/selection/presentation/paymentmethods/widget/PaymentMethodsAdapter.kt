/*
 * Shows a fixed list of payment rows: each item picks one of three view types, each type gets its
 * own holder, and only stored-card rows need binding. Clicks come back as positions for the caller
 * to resolve.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods.widget

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fenrivik.widget.paymentmethod.PaymentMethodItem

class PaymentMethodsAdapter(private val items: List<PaymentMethodListItem>, val clickListener: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The click listener reads adapterPosition at click time, so a recycled holder reports its
     * current row, not the one it was created for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            VIEW_TYPE_PAYMENT_METHOD -> PaymentMethodViewHolder(parent)
            VIEW_TYPE_PAY_WITH_CARD -> PayWithCardViewHolder(parent)
            VIEW_TYPE_PAY_WITH_PAYPAL -> PayWithPayPalViewHolder(parent)
            else -> throw IllegalStateException("Not an expected view type for payment methods | type : $viewType")
        }.also { holder -> holder.itemView.setOnClickListener { clickListener(holder.adapterPosition) } }

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast to StoredCard holds because getItemViewType gives StoredCard items the view
        // type that builds PaymentMethodViewHolder.
        when (holder) {

            is PaymentMethodViewHolder -> holder.bind((items[position] as PaymentMethodListItem.StoredCard).model)
            is PayWithCardViewHolder,
            is PayWithPayPalViewHolder -> {
                // Nothing to do here with those Views.
            }
            else -> throw IllegalStateException("Not an expected holder instance for payment methods")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, items [StoredCard, StoredCard, NewCard] give types 0, 0, 1; the sealed
        // class makes this when exhaustive without an else.
        return when (items[position]) {
            is PaymentMethodListItem.StoredCard -> VIEW_TYPE_PAYMENT_METHOD
            is PaymentMethodListItem.NewCard -> VIEW_TYPE_PAY_WITH_CARD
            is PaymentMethodListItem.Paypal -> VIEW_TYPE_PAY_WITH_PAYPAL
        }
    }

    companion object {
        const val VIEW_TYPE_PAYMENT_METHOD  = 0
        const val VIEW_TYPE_PAY_WITH_CARD   = 1
        const val VIEW_TYPE_PAY_WITH_PAYPAL = 2
    }

}
