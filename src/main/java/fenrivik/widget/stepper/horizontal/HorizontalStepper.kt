/*
 * Draws a row of round dots marking progress through a number of steps. The count and current step
 * are read from XML attributes in init, or set later through configure. Either way, addDots adds
 * one ImageView per step and highlights only the current one.
 */
package fenrivik.widget.stepper.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import fenrivik.R

class HorizontalStepper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val dotSize = asPx(R.dimen.dot_stepper_cell_size)
    private val dotMargin = asPx(R.dimen.dot_stepper_cell_margin)
    private val dotPadding = asPx(R.dimen.dot_stepper_cell_padding)

    /**
     * One LayoutParams instance is shared by every dot, so changing it changes all of them. The
     * end margin also follows the last dot.
     */
    private val dotLayoutParams = LinearLayout.LayoutParams(dotSize, dotSize).apply {
        this.marginEnd = dotMargin
    }

    private var size: Int = 0
    private var step: Int = 0

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.HorizontalStepper, 0, 0).apply {
            try {
                // XML values are not range-checked, unlike in configure. A step outside 1..count
                // leaves no dot highlighted.
                size = getInteger(R.styleable.HorizontalStepper_count, 3)
                step = getInteger(R.styleable.HorizontalStepper_step, 1)
            } finally {
                recycle()
            }
        }

        this.orientation = HORIZONTAL
        this.setVerticalGravity(Gravity.CENTER_VERTICAL)
        this.addDots()
    }

    fun configure(size: Int, step: Int) {
        // Throws IllegalArgumentException unless step is within 1..size, so a size below 1 is
        // always rejected.
        require(!(step !in 1..size))

        // Unchanged values skip the rebuild and keep the existing dot views.
        if (size == this.size && step == this.step) {
            return
        }

        this.size = size
        this.step = step

        this.removeAllViews()
        this.addDots()
    }

    private fun addDots() {
        0.until(size).forEach { position ->
            val isCurrent = position == step - 1
            val imageView: ImageView = createImageView(isCurrent)
            this@HorizontalStepper.addView(
                imageView,
                dotLayoutParams
            )
        }
    }

    private fun createImageView(isCurrent: Boolean) = ImageView(context).apply {
        // Padding shrinks the drawable inside the fixed-size cell, so the other dots look smaller
        // as well as faded.
        val padding = if (isCurrent) 0 else dotPadding
        val alpha = if (isCurrent) 1.0f else 0.5f

        setPadding(padding, padding, padding, padding)
        setImageDrawable(context.getDrawable(R.drawable.ic_circle_white))
        setAlpha(alpha)
    }

    private fun asPx(dimenRes: Int): Int {
        return this@HorizontalStepper.context.resources.getDimensionPixelSize(dimenRes)
    }

}
