/*
 * Tests whether a child lies strictly inside the group's visible drawing area vertically.
 */
package fenrivik.extension

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

inline fun ViewGroup.isChildFullyVisible(childView: View): Boolean {
    val scrollBounds = Rect()
    getDrawingRect(scrollBounds)
    val top = childView.y
    val bottom = top + childView.height
    // Touching an edge fails.
    return scrollBounds.top < top && scrollBounds.bottom > bottom
}
