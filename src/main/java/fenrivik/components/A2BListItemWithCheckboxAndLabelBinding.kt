/*
 * Adapts the generated label-and-checkbox list-item binding to A2BCompoundLabel.Binding. Here root
 * is the inflated ConstraintLayout, and every text view is a direct field of the layout rather
 * than part of a nested binding.
 */
package fenrivik.components

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import fenrivik.components.internal.A2BCompoundLabel
import fenrivik.designcomponents.databinding.LayoutListItemWithCheckboxAndLabelBinding

internal class A2BListItemWithCheckboxAndLabelBinding(
    binding: LayoutListItemWithCheckboxAndLabelBinding
) : A2BCompoundLabel.Binding {
    override val root: ConstraintLayout = binding.root

    override val labelView: TextView = binding.listItemLabel
    override val titleView: TextView = binding.listItemTitle
    override val subtitleView: TextView = binding.listItemSubtitle

    override val checkableView: MaterialCheckBox = binding.listItemCheckbox
}
