/*
 * Adapts the generated checkbox layout binding to A2BCompoundRich.Binding, so the base class
 * reaches the root, title, subtitle and checkbox through one interface without knowing the
 * layout's ids.
 */
package fenrivik.components

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import fenrivik.components.internal.A2BCompoundRich
import fenrivik.designcomponents.databinding.LayoutCheckboxBinding

internal class A2BCheckboxBinding(binding: LayoutCheckboxBinding) : A2BCompoundRich.Binding {
    override val root: ConstraintLayout = binding.root
    override val titleView: TextView = binding.title
    override val subtitleView: TextView = binding.subtitle
    override val checkableView: MaterialCheckBox = binding.checkbox
}
