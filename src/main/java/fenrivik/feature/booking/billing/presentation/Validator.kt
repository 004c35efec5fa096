/*
 * Watches a set of text fields and, on each change to any of them, marks every field that has at
 * least two characters with a green check. It enables the action button only when all of them
 * qualify.
 */
package fenrivik.feature.booking.billing.presentation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import fenrivik.feature.booking.billing.R

class Validator(val actionButton: View, vararg val textViews: TextView) : TextWatcher {

    init {
        textViews.forEach { it.addTextChangedListener(this) }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Each change rechecks all fields, not just the edited one: "AB" passes, while "A" fails and
     * disables the button.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var enabled = true
        for (textView in textViews) {
            // A field counts as filled in from two characters on
            val isValid = textView.text.length >= 2
            enabled = enabled && isValid
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isValid) R.drawable.ic_check_green else 0, 0)
        }
        actionButton.isEnabled = enabled
    }
}
