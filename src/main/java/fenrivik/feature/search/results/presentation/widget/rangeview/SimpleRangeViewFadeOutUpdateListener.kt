/*
 * Computes each fade-out frame like the fade-in update listener: the animator's float times the
 * normal value goes into the wrapper, then a redraw is posted.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import android.animation.ValueAnimator
import androidx.core.view.ViewCompat

class SimpleRangeViewFadeOutUpdateListener(private val animator: ValueAnimator,
                                           private val view: SimpleRangeView,
                                           private val valueWrapper: SimpleRangeView.ValueWrapper,
                                           private val normalValue: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // With normalValue 200, an animated value falling from 1 to 0 would store 200 down to 0.
        valueWrapper.value = animator.animatedValue as Float * normalValue
        ViewCompat.postInvalidateOnAnimation(view)
    }
}
