/*
 * Ends a fade-out by setting the wrapped value to zero and clearing all listeners and update
 * listeners from the animator.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class SimpleRangeViewFadeOutEndListener(private val animator: ValueAnimator,
                                        private val view: SimpleRangeView,
                                        private val valueWrapper: SimpleRangeView.ValueWrapper, normalValue: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Zero is set outright rather than left to the last frame, so the element ends fully
        // faded.
        valueWrapper.value = 0f
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
