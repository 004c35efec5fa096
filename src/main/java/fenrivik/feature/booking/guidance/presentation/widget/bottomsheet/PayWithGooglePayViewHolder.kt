/*
 * Builds the fixed Google Pay row of the payment method list: the parentless inflated view gets
 * full-width layout params, its label and logo once in the constructor, and no later binding
 * changes them.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrivik.extension.setDrawables
import fenrivik.feature.booking.guidance.R

internal class PayWithGooglePayViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(inflatePaymentSelectionView(parent)) {

    init {
        (itemView as TextView).let {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setText(R.string.payment_pay_with_google_pay)
            it.setDrawables(R.drawable.logo24dp_gpay)
        }
    }
}
