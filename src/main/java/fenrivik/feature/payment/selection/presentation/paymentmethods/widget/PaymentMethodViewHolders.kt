/*
 * Inflates the shared row layout for the new-card and PayPal rows, detached from any parent.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fenrivik.feature.payment.selection.R

fun ViewGroup.inflatePaymentSelectionView(): View {
    return LayoutInflater.from(this.context).inflate(R.layout.payment_selection_item, null, false)
}
