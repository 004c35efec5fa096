package fenrivik.widget.itinerary.internal

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

/**
 * Bolds characters from start inclusive to end exclusive. Bounds outside the string make setSpan
 * throw.
 */
internal fun String.createBoldSpannableString(start: Int, end: Int): SpannableString {
    val result = SpannableString(this)
    result.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}
