package fenrivik.widget.stepper.vertical

import androidx.recyclerview.widget.DiffUtil

/**
 * A step keeps its number across updates; any other change rebinds its row.
 */
internal class VerticalStepperDiffCallback : DiffUtil.ItemCallback<StepItem>() {
    override fun areItemsTheSame(oldItem: StepItem, newItem: StepItem) = oldItem.number == newItem.number

    override fun areContentsTheSame(oldItem: StepItem, newItem: StepItem) = oldItem == newItem
}
