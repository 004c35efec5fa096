/*
 * The radio-button counterpart of A2BListItemWithCheckbox: the same A2BCompoundRich base and lazy
 * inflation into this view, but with checkableView typed as MaterialRadioButton. Title and
 * subtitle come from the nested listItemBasic binding, which resolves against the run receiver
 * inside the anonymous object.
 */
package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.radiobutton.MaterialRadioButton
import fenrivik.components.internal.A2BCompoundRich
import fenrivik.designcomponents.databinding.LayoutListItemWithRadioBinding

class A2BListItemWithRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : A2BCompoundRich(context, attrs, defStyleAttr, defStyleRes) {

    //region Binding
    private val bindingDelegate = lazy {
        LayoutListItemWithRadioBinding.inflate(LayoutInflater.from(context), this, true)
            .run {
                object : Binding {
                    /**
                     * The outer label is needed because inside the object expression a plain this
                     * is the Binding object, not the view.
                     */
                    override val root: A2BListItemWithRadioButton = this@A2BListItemWithRadioButton
                    override val titleView: TextView = listItemBasic.listItemTitle
                    override val subtitleView: TextView = listItemBasic.listItemSubtitle

                    override val checkableView: MaterialRadioButton = listItemRadio
                }
            }
    }

    override val binding: Binding get() = bindingDelegate.value
    //endregion

    init {
        setupListeners()
        // Default full-width, wrap-height params for views created in code; XML inflation replaces
        // them.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }
}
