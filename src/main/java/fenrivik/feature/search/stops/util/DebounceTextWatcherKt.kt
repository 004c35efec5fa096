/*
 * Attaches a debouncing watcher to an edit field, by default waiting 300 ms and skipping repeated
 * identical text.
 */
@file:JvmName("DebounceTextWatcherKt")

package fenrivik.feature.search.stops.util

import android.widget.EditText

fun EditText.addDebounceTextWatcher(
    delayMillis: Long = 300,
    distinctUntilChanged: Boolean = true,
    afterTextChanged: (String) -> Unit
) {
    addTextChangedListener(
        DebounceTextWatcher(
            delayMillis,
            distinctUntilChanged,
            afterTextChanged
        )
    )
}
