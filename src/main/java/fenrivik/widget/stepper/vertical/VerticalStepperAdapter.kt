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

    override fun onCurrentListChanged(previousList: MutableList<StepItem>, currentList: MutableList<StepItem>) {
        // Which row is last is not part of the diff, so the old last row is rebound when steps are
        // added after it. The payload rebinds the same holder, which still holds the step's content.
        if (previousList.size in 1 until currentList.size) notifyItemChanged(previousList.lastIndex, Unit)
    }
}
