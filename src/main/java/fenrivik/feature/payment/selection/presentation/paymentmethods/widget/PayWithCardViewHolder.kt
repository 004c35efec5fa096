/*
 * Builds the fixed new-card row; its text and icon are set once and never rebound.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods.widget

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrivik.extension.setDrawables
import fenrivik.feature.payment.selection.R

class PayWithCardViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflatePaymentSelectionView()) {

    init {
        (itemView as TextView).apply {
            // The view is inflated without a parent, so its XML layout params are not applied;
            // these make it span the full width.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setText(R.string.payment_pay_with_card)
            setDrawables(start = R.drawable.logo24dp_generic)
        }
    }

}
