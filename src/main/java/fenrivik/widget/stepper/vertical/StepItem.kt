/*
 * Models one vertical stepper row as one of four states. Each state fixes the row's colour
 * resources and whether its content is shown.
 */
package fenrivik.widget.stepper.vertical

import android.view.View
import androidx.annotation.ColorRes

sealed class StepItem(
    val isContentVisible: Boolean,
    @ColorRes val nameTextColor: Int,
    @ColorRes val numberTextColor: Int,
    @ColorRes val stripColor: Int
) {
    abstract val number: String
    abstract val name: String
    /**
     * The view holder adds this view into the row's container when the row is bound.
     */
    abstract val content: View?

    class Unpaid(
        override val number: String,
        override val name: String,
        override val content: View? = null
    ) : StepItem(
        isContentVisible = false,
        nameTextColor = greyColor,
        numberTextColor = greyColor,
        stripColor = greyColor
    )

    /**
     * Paid, Current and Error are data classes, so they compare by number, name and content.
     * Unpaid compares by identity.
     */
    data class Paid(
        override val number: String,
        override val name: String,
        override val content: View? = null
    ) : StepItem(
        isContentVisible = false,
        nameTextColor = greenColor,
        numberTextColor = greenColor,
        stripColor = greenColor
    )

    /**
     * This is the only state that shows content, and it is the only one that requires a view.
     */
    data class Current(
        override val number: String,
        override val name: String,
        override val content: View
    ) : StepItem(
        isContentVisible = true,
        nameTextColor = blueColor,
        numberTextColor = blueColor,
        stripColor = blueColor
    )

    data class Error(
        override val number: String,
        override val name: String,
        override val content: View? = null
    ) : StepItem(
        isContentVisible = false,
        nameTextColor = redColor,
        numberTextColor = redColor,
        stripColor = redColor
    )
}
