/*
 * Builds the fixed PayPal row of the payment method list: the view inflated without a parent
 * receives full-width layout params, its label and logo when constructed, and stays the same on
 * every reuse.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrivik.extension.setDrawables
import fenrivik.feature.booking.guidance.R

internal class PayWithPayPalViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflatePaymentSelectionView(parent)) {

    init {
        (itemView as TextView).let {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setText(R.string.payment_pay_with_paypal)
            it.setDrawables(R.drawable.logo24dp_paypal)
        }
    }
}
