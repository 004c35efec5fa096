/*
 * A list-item row with a label, title, subtitle and checkbox, built on A2BCompoundLabel. Its
 * binding comes from A2BListItemWithCheckboxAndLabelBinding over a layout that is inflated into
 * this view on the first read of binding.
 */
package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import fenrivik.components.internal.A2BCompoundLabel
import fenrivik.designcomponents.databinding.LayoutListItemWithCheckboxAndLabelBinding

class A2BListItemWithCheckboxAndLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : A2BCompoundLabel(context, attrs, defStyleAttr, defStyleRes) {

    //region Binding
    private val bindingDelegate = lazy {
        LayoutListItemWithCheckboxAndLabelBinding.inflate(LayoutInflater.from(context), this, true)
            .let { A2BListItemWithCheckboxAndLabelBinding(it) }
    }

    override val binding: Binding get() = bindingDelegate.value
    //endregion

    init {
        setupListeners()
        // Default full width and wrapped height; a parent's params replace these when the view is
        // inflated from XML.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }
}
