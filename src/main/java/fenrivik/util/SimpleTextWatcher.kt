/*
 * Adapts TextWatcher to three optional lambdas. Each callback forwards its arguments to the
 * matching lambda when one is set and does nothing otherwise.
 */
package fenrivik.util

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(
    val afterTextChanged: ((String) -> Unit)? = null,
    val beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    val onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        // A null Editable is delivered as an empty string, so the lambda always receives a
        // non-null String.
        afterTextChanged?.invoke(text?.toString() ?: "")
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(text, start, count, after)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(text, start, before, count)
    }
}
