/*
 * Maps the generated radio-and-label list-item binding onto A2BCompoundLabel.Binding. It gives the
 * base class the inflated ConstraintLayout as root, the three text views, and the
 * MaterialRadioButton as checkableView, so one base class serves both checkbox and radio rows.
 */
package fenrivik.components

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import fenrivik.components.internal.A2BCompoundLabel
import fenrivik.designcomponents.databinding.LayoutListItemWithRadioAndLabelBinding

internal class A2BListItemWithRadioButtonAndLabelBinding(binding: LayoutListItemWithRadioAndLabelBinding) :
    A2BCompoundLabel.Binding {

    override val root: ConstraintLayout = binding.root

    override val labelView: TextView = binding.listItemLabel
    override val titleView: TextView = binding.listItemTitle
    override val subtitleView: TextView = binding.listItemSubtitle

    override val checkableView: MaterialRadioButton = binding.listItemRadio
}
