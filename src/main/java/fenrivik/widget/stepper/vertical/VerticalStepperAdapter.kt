package fenrivik.widget.stepper.vertical

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

internal class VerticalStepperAdapter : ListAdapter<StepItem, VerticalStepperViewHolder>(VerticalStepperDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalStepperViewHolder {
        return VerticalStepperViewHolder(parent)
    }

    override fun onBindViewHolder(holder: VerticalStepperViewHolder, position: Int) {
        val step = getItem(position)
        // The last row hides its strip, so the line stops at the final step.
        holder.renderStep(step, isLast = position == itemCount - 1)
    }
}
