/*
 * Shows a non-cancelable hint about emissions with a demonstration widget and scrollable body
 * text. Its only exit is the OK button, which runs the callback and then closes the dialog.
 */
package fenrivik.feature.search.results.presentation.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.widget.TextView
import fenrivik.extension.adjustWidth
import fenrivik.feature.search.results.R
import fenrivik.model.EmissionsCategory
import fenrivik.widget.co2emission.SearchResultsEmissionsWidget

class EmissionsHintDialog(
    private val activity: Activity,
    private val callback: () -> Unit
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires window features to be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_emissions_hint)
        // Back press and outside touches are ignored, so the callback always runs before the
        // dialog closes.
        setCancelable(false)
        adjustWidth(activity)

        findViewById<View>(R.id.dialog_emissions_ok).setOnClickListener {
            callback.invoke()
            dismiss()
        }

        // Rendered with fixed values, not tied to any search result.
        findViewById<SearchResultsEmissionsWidget>(R.id.dialog_emissions).render(32, EmissionsCategory.LOW)
        val labelBody: TextView = findViewById(R.id.dialog_emissions_body)
        // Lets long body text scroll inside its own TextView.
        labelBody.movementMethod = ScrollingMovementMethod()
    }
}
