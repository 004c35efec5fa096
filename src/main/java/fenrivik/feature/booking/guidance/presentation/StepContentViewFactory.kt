/*
 * Builds the views shown inside guidance steps. An outclick step gets one segment summary widget,
 * and an inclick step gets a vertical stack of them. Every widget has a white background.
 */
package fenrivik.feature.booking.guidance.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import fenrivik.feature.booking.guidance.R
import fenrivik.model.SegmentModel
import fenrivik.widget.segment.summary.SegmentSummaryWidgetV3

class StepContentViewFactory(private val context: Context) {

  /**
   * Resolved from the context on first use, then reused for every widget this factory creates.
   */
  private val whiteColor: Int by lazy { ContextCompat.getColor(context, R.color.a2b_white) }

  fun getOutclickStepContentView(segmentModel: SegmentModel.Transport): View {
    return getSegmentSummaryView(segmentModel)
  }

  private fun getSegmentSummaryView(transport: SegmentModel.Transport): SegmentSummaryWidgetV3 {
    return SegmentSummaryWidgetV3(context).apply {
      render(transport)
      setBackgroundColor(whiteColor)
    }
  }

  /**
   * Widgets are added in list order from top to bottom, and an empty list yields an empty
   * LinearLayout.
   */
  fun getInclickStepContentView(segmentModels: List<SegmentModel.Transport>): ViewGroup {
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL

      segmentModels.forEach { segment ->
        addView(getSegmentSummaryView(segment))
      }
    }
  }

}
