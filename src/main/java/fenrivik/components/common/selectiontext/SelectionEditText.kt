/*
 * An AppCompatEditText that lets a pluggable interceptor rewrite each selection change before the
 * base class handles it.
 */
package fenrivik.components.common.selectiontext

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

open class SelectionEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    var selectionInterceptor: SelectionInterceptor? = null

    override fun onSelectionChanged(start: Int, end: Int) {
        var finalStart = start
        var finalEnd = end
        val interceptor = selectionInterceptor
        if (interceptor != null) {
            val selection = interceptor.intercept(Selection(start, end))
            // A null result from the interceptor keeps the original start and end.
            if (selection != null) {
                finalStart = selection.start
                finalEnd = selection.end
            }
        }

        // With no interceptor set, the base class gets the original offsets.
        super.onSelectionChanged(finalStart, finalEnd)
    }
}
