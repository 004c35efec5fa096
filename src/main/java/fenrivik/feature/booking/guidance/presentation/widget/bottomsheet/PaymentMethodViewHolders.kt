/*
 * Inflates the shared fixed-row layout; with a null root no layout params are set, so each caller
 * supplies them.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import fenrivik.feature.booking.guidance.R

internal fun inflatePaymentSelectionView(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(R.layout.payment_selection_item, null, false)
