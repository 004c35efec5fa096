/*
 * Extension functions on Activity that set a view's height to the window's top inset, using the
 * display cutout inset on P and later and the stable top inset on M through O, either at once or
 * after the view is first laid out; they also show or hide the soft keyboard.
 */
package fenrivik.extension

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

@TargetApi(Build.VERSION_CODES.P)
fun Activity.adjustStatusBarHeightIfNotch(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // When the insets or the cutout are null, the height is left unchanged.
        window.decorView.rootWindowInsets?.displayCutout?.apply {
            view.layoutParams.height = safeInsetTop
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.rootWindowInsets?.stableInsetTop?.apply {
            view.layoutParams.height = this
        }
    }
}

@TargetApi(Build.VERSION_CODES.P)
fun Activity.adjustStatusBarHeightIfNotchWhenMeasured(view: View) {
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Waits for a layout pass that gives the view a non-zero size, then removes itself so
            // the height is set only once.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustStatusBarHeightIfNotch(view)
            }
        }
    })
}

fun Activity.openKeyboard() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}

fun Activity.closeKeyboard() {
    (currentFocus ?: window.decorView).closeKeyboard()
}
