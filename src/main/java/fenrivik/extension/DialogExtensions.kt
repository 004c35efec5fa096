/*
 * Sizes a dialog's window to 85% of the display width with content height, and dismisses a dialog
 * 500 ms later on the main thread.
 */
package fenrivik.extension

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup.LayoutParams

fun Dialog.adjustWidth(activity: Activity) {
    val size = Point()
    activity.windowManager.defaultDisplay.getSize(size)
    // For example, a 1080 px wide display gives 918 px.
    window?.setLayout((size.x * 0.85).toInt(), LayoutParams.WRAP_CONTENT)
}

fun Dialog.dismissDelayed() = Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
    override fun run() {
        dismiss()
    }
}, 500)
