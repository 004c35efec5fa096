/*
 * Wraps a string in a SpannableString that bolds a single range; the changeover widgets use it to
 * emphasise a name or a duration.
 */
package fenrivik.widget.segment.itinerary

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

fun createBoldSpannableString(fullString: String, start: Int, end: Int): SpannableString {
    val spannable = SpannableString(fullString)
    // Start is inclusive and end exclusive, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either
    // edge of the range from turning bold.
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
