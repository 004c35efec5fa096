/*
 * Spans the first occurrence of a given text inside a SpannableString and returns that same string
 * for chaining.
 */
package fenrivik.extension

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

inline fun SpannableString.setSpanWithTargetText(
        targetText: String,
        what: Any,
        flags: Int = SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableString {
    val start = indexOf(targetText)
    setSpan(what, start, start + targetText.length, flags)
    return this
}
