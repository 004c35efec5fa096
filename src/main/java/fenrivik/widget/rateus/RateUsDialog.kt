/*
 * Shows a title-less, non-cancelable rating prompt sized to the activity, passes true for the yes
 * button or false for the later button to the callback, then dismisses itself.
 */
package fenrivik.widget.rateus

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import fenrivik.extension.adjustWidth

class RateUsDialog(private val activity: Activity, private val callback: (userInteractedPositive: Boolean) -> Unit) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate_us)
        // Back presses and outside taps cannot close it, so the callback is reached only through
        // the two buttons.
        setCancelable(false)
        adjustWidth(activity)

        findViewById<View>(R.id.rate_us_button_later).setOnClickListener {
            callback(false)
            dismiss()
        }

        findViewById<View>(R.id.rate_us_button_yes).setOnClickListener {
            callback(true)
            dismiss()
        }
    }
}
