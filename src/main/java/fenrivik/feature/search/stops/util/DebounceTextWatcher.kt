/*
 * Delivers edited text only after typing pauses, and can optionally skip text equal to the last
 * value it delivered. Each edit cancels the pending coroutine and starts a new one on the main
 * dispatcher. The remembered previous value changes only after a delivery.
 */
package fenrivik.feature.search.stops.util

import android.text.Editable
import android.text.TextWatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceTextWatcher(
    private val delayMillis: Long,
    private val distinctUntilChanged: Boolean,
    private val afterTextChanged: (String) -> Unit
) : TextWatcher {

    private val scope = CoroutineScope(Dispatchers.Main)

    private var job: Job? = null
    private var previousTextValue: String? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable) {
        // Each change restarts the delay; only the last change within the window is delivered
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            // The Editable is read after the delay, so the comparison and callback see the current
            // text rather than the text at the moment of the edit.
            if (distinctUntilChanged && text.toString() == previousTextValue) return@launch

            afterTextChanged.invoke(text.toString())
            previousTextValue = text.toString()
        }
    }
}
