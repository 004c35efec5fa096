/*
 * Adapts a fixed list of payment rows to RecyclerView: getItemViewType maps each item kind to an
 * integer, onCreateViewHolder turns that integer into the matching holder, and onBindViewHolder
 * fills in only stored card rows. Clicks are reported as adapter positions to the supplied
 * callback, which must index into the same list the adapter holds.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.GooglePay
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.NewCard
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.Paypal
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodListItem.StoredCard

internal class PaymentMethodsAdapter(
    private val items: List<PaymentMethodListItem>,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            VIEW_TYPE_STORED_CARD -> PaymentMethodViewHolder(parent)
            VIEW_TYPE_NEW_CARD -> PayWithCardViewHolder(parent)
            VIEW_TYPE_PAYPAL -> PayWithPayPalViewHolder(parent)
            VIEW_TYPE_GOOGLE_PAY -> PayWithGooglePayViewHolder(parent)
            else -> throw IllegalStateException("Not an expected view type for payment methods | type : $viewType")
        }

        // The position is read when the click happens, not when the holder is made, because one
        // holder is reused for many rows.
        holder.itemView.setOnClickListener { clickListener.invoke(holder.adapterPosition) }

        return holder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to StoredCard holds because getItemViewType gives StoredCard items the view
        // type that creates PaymentMethodViewHolder.
        when (holder) {
            is PaymentMethodViewHolder -> (items[position] as StoredCard).model.let(holder::bind)
            // These rows have fixed content and need no binding
            is PayWithCardViewHolder,
            is PayWithPayPalViewHolder,
            is PayWithGooglePayViewHolder -> return
            else -> throw IllegalStateException("Not an expected holder instance for payment methods")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so adding a new row kind fails to compile
        // here until it gets a view type.
        return when (items[position]) {
            is StoredCard -> VIEW_TYPE_STORED_CARD
            is NewCard -> VIEW_TYPE_NEW_CARD
            is Paypal -> VIEW_TYPE_PAYPAL
            is GooglePay -> VIEW_TYPE_GOOGLE_PAY
        }
    }

    companion object {
        private const val VIEW_TYPE_STORED_CARD = 0
        private const val VIEW_TYPE_NEW_CARD = 1
        private const val VIEW_TYPE_PAYPAL = 2
        private const val VIEW_TYPE_GOOGLE_PAY = 3
    }
}
