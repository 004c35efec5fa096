/*
 * Turns a String into Spanned HTML with legacy parsing on every API level, and appends an optional
 * suffix after a delimiter.
 */
package fenrivik.extension.kotlin

import android.os.Build
import android.text.Html
import android.text.Spanned

inline fun String.toHtml(): Spanned {
    @Suppress("DEPRECATION")
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        else -> Html.fromHtml(this)
    }
}

inline fun String.appendNotNull(nonNull: String?, delimiter: String): String {
    return if (nonNull != null) "$this$delimiter$nonNull" else this
}
