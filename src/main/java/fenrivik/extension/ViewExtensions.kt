/*
 * Gathers View helpers for starting animations with optional lambda listeners, switching
 * visibility, finding a window-space center, reading padding from XML attributes, hiding the
 * keyboard, and shaking, unfolding, folding and fading a view. The animated show helpers set
 * VISIBLE before animating in, while the hide helpers set GONE only in an end action, so the view
 * keeps its layout space until the out-animation finishes.
 */
package fenrivik.extension

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager

inline fun View.startAnimationWithListener(
        animation: Animation,
        noinline onAnimationStart: ((animation: Animation) -> Unit)? = null,
        noinline onAnimationEnd: ((animation: Animation) -> Unit)? = null,
        noinline onAnimationRepeat: ((animation: Animation) -> Unit)? = null
) {
    // A listener is set only when some callback is given, so an existing one on the Animation is
    // kept otherwise; when set, it replaces any earlier listener.
    if (onAnimationStart != null || onAnimationEnd != null || onAnimationRepeat != null) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
                onAnimationRepeat?.let {
                    it(animation)
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                onAnimationEnd?.let {
                    it(animation)
                }
            }

            override fun onAnimationStart(animation: Animation) {
                onAnimationStart?.let {
                    it(animation)
                }
            }
        })
    }
    startAnimation(animation)
}

inline fun View.setVisible(
        visible: Boolean,
        invisible: Boolean = false
) {
    // visible wins, and otherwise invisible picks INVISIBLE, which keeps layout space, over GONE,
    // which gives it up.
    visibility = if (visible) {
        View.VISIBLE
    } else {
        if (invisible) View.INVISIBLE else View.GONE
    }
}

inline fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.findViewCenterCoordinates(): IntArray {
    val locationArray = intArrayOf(0, 0)
    // Starts from the top-left corner in window coordinates, and adding half the size gives the
    // center, e.g. a 100x40 view at (20, 300) yields (70, 320).
    getLocationInWindow(locationArray)
    locationArray[0] += getWidth() / 2
    locationArray[1] += getHeight() / 2
    return locationArray
}

/**
 * The defaults are the current padding, and any side that no attribute sets keeps its default.
 */
@SuppressLint("ResourceType")
fun View.setDefaultPadding(
        attrs: AttributeSet?,
        defaultLeft: Int = paddingLeft,
        defaultTop: Int = paddingTop,
        defaultRight: Int = paddingRight,
        defaultBottom: Int = paddingBottom
) {
    var left = defaultLeft
    var top = defaultTop
    var right = defaultRight
    var bottom = defaultBottom
    // The indices read below follow this array's order: right is 3, bottom is 4.
    val array = context.obtainStyledAttributes(attrs, intArrayOf(
            android.R.attr.padding,
            android.R.attr.paddingLeft,
            android.R.attr.paddingTop,
            android.R.attr.paddingRight,
            android.R.attr.paddingBottom
    ))
    // A general "padding" attribute overrides the individual sides
    if (array.hasValue(0)) {
        // Only a non-negative size replaces the sides, and a negative one leaves all four defaults
        // in place.
        val padding = array.getDimensionPixelOffset(0, -1)
        if (padding > -1) {
            left = padding
            top = padding
            right = padding
            bottom = padding
        }
    } else {
        left = array.getDimensionPixelOffset(1, left)
        top = array.getDimensionPixelOffset(2, top)
        bottom = array.getDimensionPixelOffset(4, bottom)
        right = array.getDimensionPixelOffset(3, right)
    }
    setPadding(left, top, right, bottom)
    array.recycle()
}

fun View.closeKeyboard() {
    val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Shakes the view sideways, to point at something the user has to mend.
 */
fun View.animateWithShake() {
    // Cancelling and resetting translationX lets a repeated shake start from rest.
    animate().cancel()
    translationX = 0f
    // Each step starts the next in its end action: right 16 px over 50 ms, left to -16 over 100
    // ms, back to 0 over 50 ms, 200 ms in all.
    animate().translationX(SHAKE_DISTANCE).setDuration(SHAKE_STEP)
        .withEndAction { animate().translationX(-SHAKE_DISTANCE).setDuration(SHAKE_STEP * 2)
            .withEndAction { animate().translationX(0f).setDuration(SHAKE_STEP) } }
}

/**
 * Shows the view, unfolding it from its top edge; animationBuilder runs alongside.
 */
fun View.expandVertically(animationBuilder: ViewPropertyAnimator? = null) {
    visibility = View.VISIBLE
    // A top pivot keeps the top edge fixed, and starting at scale 0 makes the view grow from
    // nothing.
    pivotY = 0f
    scaleY = 0f
    animate().scaleY(1f)
    animationBuilder?.start()
}

/**
 * Folds the view up to its top edge and then hides it; animationBuilder runs alongside.
 */
fun View.collapseVertically(animationBuilder: ViewPropertyAnimator? = null) {
    pivotY = 0f
    animate().scaleY(0f).withEndAction {
        visibility = View.GONE
        // Restoring scale 1 after hiding means a later plain visibility change shows the view at
        // full size.
        scaleY = 1f
    }
    animationBuilder?.start()
}

private const val SHAKE_DISTANCE = 16f
private const val SHAKE_STEP = 50L

/**
 * Shows the view, fading it in from its current alpha.
 */
fun View.fadeIn() {
    visibility = View.VISIBLE
    animate().alpha(1f)
}

/**
 * Fades the view out and then hides it.
 */
fun View.fadeOut() {
    // Alpha stays 0 after hiding, so a later VISIBLE alone shows nothing until alpha is raised.
    animate().alpha(0f).withEndAction { visibility = View.GONE }
}
