/*
 * Finds the first #...{text: '...', href: '...'} marker in rawText, swaps it for its link text,
 * and makes that text an underlined, tinted link that calls onClick when tapped. It returns null
 * if no marker matches.
 */
package fenrivik.feature.search.passengers.presentation.misc

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import fenrivik.feature.search.passengers.R

private val FAQ_LINK_FORMAT = Regex("#(.*?)\\{\\s*text\\:\\s*[\"'](.*?)[\"'].*?href\\:\\s*[\"'](.*?)[\"']\\}")

fun createFaqSpannable(
        context: Context,
        rawText: String,
        onClick: () -> Unit
): Spannable? {
    val formatResult = FAQ_LINK_FORMAT.find(rawText) ?: return null
    val formatGroup = formatResult.groups[0] ?: return null
    val linkTextGroup = formatResult.groups[2] ?: return null
    val linkText = linkTextGroup.value
    val linkStart = formatGroup.range.first
    // The span sits over the replaced text. For "See #faq{text: 'FAQ', href: 'x'} now", the match
    // starts at 4, so "FAQ" spans 4 to 7 in "See FAQ now".
    val linkEnd = linkStart + linkText.length
    val spannableText = rawText.replace(formatGroup.value, linkText)

    val linkSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.isUnderlineText = true
            paint.color = ContextCompat.getColor(context, R.color.a2b_primary_lighter)
        }
    }
    return SpannableString(spannableText).apply {
        setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
