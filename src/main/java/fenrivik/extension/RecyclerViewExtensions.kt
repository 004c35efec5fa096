/*
 * Extensions that add a drawable divider to a RecyclerView, turn a lambda into a scroll listener,
 * and scroll back to the top when the adapter reports changes. The scroll fix only observes the
 * adapter present when it is called, so it must run after the adapter is set.
 */
package fenrivik.extension

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDividerItemDecoration(@DrawableRes drawableRes: Int,
                                          vertical: Boolean = true) {
    // If the drawable resolves to null, no divider is added.
    ContextCompat.getDrawable(context, drawableRes)?.apply {
        this.let {
            val dividerItemDecoration = DividerItemDecoration(context, when (vertical) {
                true -> DividerItemDecoration.VERTICAL
                else -> DividerItemDecoration.HORIZONTAL
            })
            dividerItemDecoration.setDrawable(it)
            addItemDecoration(dividerItemDecoration)
        }
    }
}

/**
 * crossinline is required because the lambda runs inside the listener object, where a non-local
 * return is not allowed.
 */
inline fun RecyclerView.addOnScrollListener(crossinline listener: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit): Unit {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            listener(recyclerView, dx, dy)
        }
    })
}

/**
 * Every insert, remove, move and change notification, with or without a payload, smooth-scrolls to
 * position 0 while isActive returns true. If no adapter is set, nothing is registered.
 */
fun RecyclerView.applyDiffUtilScrollFix(isActive: () -> Boolean = { true }) {
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            if (isActive.invoke()) smoothScrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            if (isActive.invoke()) smoothScrollToPosition(0)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            if (isActive.invoke()) smoothScrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            if (isActive.invoke()) smoothScrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            if (isActive.invoke()) smoothScrollToPosition(0)
        }
    })
}
