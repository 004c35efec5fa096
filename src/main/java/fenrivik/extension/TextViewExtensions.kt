/*
 * Adds TextView helpers for relative compound drawables, colour resources and animated text swaps,
 * where the swap uses startAnimationWithListener to change the text only once the out-animation
 * ends, then plays the in-animation.
 */
package fenrivik.extension

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

inline fun TextView.setDrawables(
        @DrawableRes start: Int = 0,
        @DrawableRes top: Int = 0,
        @DrawableRes end: Int = 0,
        @DrawableRes bottom: Int = 0
) {
    // Relative means start and end follow the layout direction, and 0 leaves that side without a
    // drawable.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
            start,
            top,
            end,
            bottom
    )
}

inline fun TextView.setTextWithAnimation(
        sequence: CharSequence?,
        @AnimRes animInRes: Int,
        @AnimRes animOutRes: Int
) {
    val animIn = AnimationUtils.loadAnimation(context, animInRes)
    val animOut = AnimationUtils.loadAnimation(context, animOutRes)
    setTextWithAnimation(
            sequence,
            animIn,
            animOut
    )
}

fun TextView.setTextWithAnimation(
        sequence: CharSequence?,
        animIn: Animation,
        animOut: Animation
) {
    // Drops any animation still running, such as one from an earlier swap, so the new
    // out-animation begins at once.
    clearAnimation()
    startAnimationWithListener(
            animation = animOut,
            onAnimationEnd = {
                text = sequence
                startAnimation(animIn)
            }
    )
}

inline fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // ContextCompat resolves the colour resource to an int against the view's context.
    setTextColor(ContextCompat.getColor(context, colorRes))
}
