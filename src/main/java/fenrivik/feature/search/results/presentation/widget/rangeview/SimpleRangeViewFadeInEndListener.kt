/*
 * Ends a fade-in by setting the wrapped value to its full normal level. It then removes every
 * listener and update listener from the animator, this one included, so none of them fire on a
 * later run.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class SimpleRangeViewFadeInEndListener(private val animator: ValueAnimator,
                                       private val view: SimpleRangeView,
                                       private val valueWrapper: SimpleRangeView.ValueWrapper,
                                       private val normalValue: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        valueWrapper.value = normalValue
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
