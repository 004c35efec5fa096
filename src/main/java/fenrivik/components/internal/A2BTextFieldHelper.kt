/*
 * Switches a text-field layout between its error and normal looks. setError turns the null check
 * on the message into one flag and passes it to three small mappers. They pick the field
 * background, the action icon's tint and its opacity, so every piece changes together.
 */
package fenrivik.components.internal

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View

import androidx.core.content.ContextCompat

import fenrivik.designcomponents.R
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

fun LayoutTextfieldBinding.setError(error: String?) {
    textfieldErrorText.text = error
    // INVISIBLE, not GONE, keeps the error row's space, so the layout does not jump when an error
    // appears or clears.
    textfieldErrorGroup.visibility = if (error == null) View.INVISIBLE else View.VISIBLE
    // An error shows the action icon fully opaque (1f); otherwise it is dimmed to 0.5f.
    textfieldAction.alpha = getActionAlpha(error != null)
    textfieldAction.colorFilter = getActionColorFilter(root.context, error != null)
    textfieldText.setBackgroundResource(getBackgroundDrawable(error != null))
}

fun getBackgroundDrawable(hasError: Boolean) =
    if (hasError)
        R.drawable.shape_textfield_error
    else
        R.drawable.selector_textfield_background

fun getActionColorFilter(context: Context, hasError: Boolean): ColorFilter? =
    if (hasError)
        /**
         * SRC_ATOP tints only the icon's drawn pixels with the error colour; the null branch
         * removes any earlier tint.
         */
        PorterDuffColorFilter(ContextCompat.getColor(context, R.color.a2b_error), PorterDuff.Mode.SRC_ATOP)
    else
        null

fun getActionAlpha(hasError: Boolean) =
    if (hasError) 1f else 0.5f
