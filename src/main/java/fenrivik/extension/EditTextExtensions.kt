/*
 * Attaches a DebounceTextWatcher to this EditText, passing through the delay (300 ms by default),
 * the immediate flag and the callback.
 */
package fenrivik.extension

import android.widget.EditText
import fenrivik.util.DebounceTextWatcher

fun EditText.addDebounceTextWatcher(
    delay: Long = 300,
    executeImmediately: Boolean = true,
    afterTextChanged: (String) -> Unit
) {
    addTextChangedListener(DebounceTextWatcher(delay, executeImmediately, afterTextChanged))
}
