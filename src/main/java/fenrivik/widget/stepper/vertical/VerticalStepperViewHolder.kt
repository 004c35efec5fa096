/*
 * Inflates one stepper row and fills it from a StepItem: name colour, number badge tint, optional
 * content and connecting strip. The adapter calls renderStep on each bind and says whether the row
 * is last.
 */
package fenrivik.widget.stepper.vertical

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fenrivik.R
import fenrivik.extension.setVisible

class VerticalStepperViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_vertical_stepper_step, parent, false)) {

    /**
     * Each lookup runs once per holder and is then cached for later binds.
     */
    private val nameTitle by lazy { itemView.findViewById<TextView>(R.id.vertical_stepper_step_name_title) }
    private val numberTitle by lazy { itemView.findViewById<TextView>(R.id.vertical_stepper_step_number_title) }
    private val stripView by lazy { itemView.findViewById<View>(R.id.vertical_stepper_strip_view) }
    private val contentView by lazy { itemView.findViewById<FrameLayout>(R.id.vertical_stepper_step_content_view) }

    fun renderStep(step: StepItem, isLast: Boolean) {
        nameTitle.text = step.name
        nameTitle.setTextColor(getColor(step.nameTextColor))

        numberTitle.text = step.number
        numberTitle.backgroundTintList = ColorStateList.valueOf(getColor(step.numberTextColor))

        // Clears the content added by an earlier bind of this recycled holder before adding the
        // new step's view.
        contentView.removeAllViews()

        step.content?.let {
            contentView.addView(it)
            contentView.setVisible(step.isContentVisible)
        }

        // The strip links this row to the next one, so it is hidden on the last row.
        stripView.setVisible(!isLast)
        stripView.setBackgroundColor(getColor(step.stripColor))
    }

    /**
     * Resolves a colour resource with the context of the inflated row.
     */
    private fun getColor(colorRes: Int) = ContextCompat.getColor(contentView.context, colorRes)

}
