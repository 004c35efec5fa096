/*
 * Wraps BottomSheetBehavior's two callback methods in one extension that takes optional lambdas,
 * so callers pass only the events they need.
 */
@file:JvmName("BookingSummaryWidgetKt")

package fenrivik.widget.bookingsummary

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Adds a callback alongside any already registered, and a null lambda leaves that event ignored.
 */
internal fun <T : View> BottomSheetBehavior<T>.setBottomSheetCallbacks(
    slideChanged: ((View, Float) -> Unit)? = null,
    stateChanged: ((View, Int) -> Unit)? = null
) = addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {
        slideChanged?.invoke(view, slideOffset)
    }

    override fun onStateChanged(view: View, newState: Int) {
        stateChanged?.invoke(view, newState)
    }
})
