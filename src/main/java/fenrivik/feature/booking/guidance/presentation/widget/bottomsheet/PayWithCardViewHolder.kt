/*
 * Builds the fixed "pay with card" row of the payment method list: the view is inflated without a
 * parent, gets full-width layout params, its label and generic logo once at construction, and is
 * never rebound.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrivik.extension.setDrawables
import fenrivik.feature.booking.guidance.R

internal class PayWithCardViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflatePaymentSelectionView(parent)) {

    init {
        (itemView as TextView).let {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setText(R.string.payment_pay_with_card)
            it.setDrawables(R.drawable.logo24dp_generic)
        }
    }
}
