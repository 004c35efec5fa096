/*
 * Each text change cancels any pending coroutine and launches a new one on the main dispatcher
 * that waits delayMillis. Only the last change in a burst reaches the callback. For example, with
 * 300 ms, typing "ab" then "abc" within 300 ms delivers only "abc".
 */
package fenrivik.util

import android.text.Editable
import android.text.TextWatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [TextWatcher] implementation which uses [kotlinx.coroutines] for debounce behavior.
 */
class DebounceTextWatcher(
    private val delayMillis: Long,
    private val distinctUntilChanged: Boolean,
    private val afterTextChanged: (text: String) -> Unit
) : TextWatcher {

    private val scope = CoroutineScope(Dispatchers.Main)

    private var job: Job? = null
    private var previousTextValue: String? = null

    override fun afterTextChanged(text: Editable) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            // The Editable is read when the delay ends, so the value seen is the text at that
            // moment. A repeat of the last delivered text is skipped only when
            // distinctUntilChanged is set.
            if (distinctUntilChanged && text.toString() == previousTextValue) {
                return@launch
            }

            afterTextChanged.invoke(text.toString())
            // This is updated only after a delivery, so skipped values never replace the
            // remembered text.
            previousTextValue = text.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
