package fenrivik.feature.home.trips.presentation.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fenrivik.feature.home.trips.R

/**
 * Keeps a margin around each trip of a section's list, the first one with a margin above it too.
 */
class HomeTripsMarginItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.getDimensionPixelSize(R.dimen.size_large)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, if (parent.getChildAdapterPosition(view) == 0) margin else 0, margin, margin)
    }
}
