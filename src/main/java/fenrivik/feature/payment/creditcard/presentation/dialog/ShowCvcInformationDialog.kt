/*
 * Shows a title-less dialog with CVC information that closes when its OK button is tapped.
 */
package fenrivik.feature.payment.creditcard.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window

import fenrivik.extension.adjustWidth
import fenrivik.feature.payment.creditcard.R

class ShowCvcInformationDialog(private val activity: Activity) : Dialog(activity) {

    /**
     * Resolved lazily because the view exists only after setContentView in onCreate has run.
     */
    val buttonOk by lazy { findViewById<View>(R.id.show_cvc_info_ok) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since the framework rejects window feature requests
        // once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_show_cvc_information)

        adjustWidth(activity)

        buttonOk.setOnClickListener {
            dismiss()
        }
    }
}
