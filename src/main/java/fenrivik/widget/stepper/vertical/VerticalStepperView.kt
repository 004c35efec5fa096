/*
 * A vertical RecyclerView of StepItem rows. displaySteps passes the whole list to the adapter,
 * which diffs it against the previous one.
 */
package fenrivik.widget.stepper.vertical

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VerticalStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
 
    private val stepperAdapter = VerticalStepperAdapter()

    init {
        layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        adapter = stepperAdapter
    }

    /**
     * submitList diffs off the main thread, so rows can update after this returns. Passing the
     * same list instance again is ignored.
     */
    fun displaySteps(steps: List<StepItem>) {
        stepperAdapter.submitList(steps)
    }

}
