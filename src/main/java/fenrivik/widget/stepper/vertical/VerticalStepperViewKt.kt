/*
 * Colour resources used by each StepItem state. @JvmField exposes them to Java as static fields.
 */
@file:JvmName("VerticalStepperViewKt")

package fenrivik.widget.stepper.vertical

import androidx.annotation.ColorRes
import fenrivik.R

@JvmField @ColorRes val greenColor = R.color.a2b_success

@JvmField @ColorRes val redColor = R.color.a2b_error

@JvmField @ColorRes val greyColor = R.color.a2b_medium_grey

@JvmField @ColorRes val blueColor = R.color.a2b_primary
