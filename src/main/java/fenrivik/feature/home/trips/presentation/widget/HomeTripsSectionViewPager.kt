package fenrivik.feature.home.trips.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class HomeTripsSectionViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    // When false, touch events are ignored so the user cannot swipe between pages.
    var isPagingEnabled = true

    override fun onTouchEvent(event: MotionEvent) =
        if (this.isPagingEnabled) super.onTouchEvent(event) else false

    /**
     * Both overrides are needed: interception takes drags from child pages, while onTouchEvent
     * handles drags landing on the pager itself.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) =
        if (this.isPagingEnabled) super.onInterceptTouchEvent(event) else false
}
