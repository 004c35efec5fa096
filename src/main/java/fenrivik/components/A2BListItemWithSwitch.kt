/*
 * A list row with a title, a subtitle and a switch, whose views come from an inflated layout and
 * are exposed as the binding that A2BCompoundRich declares.
 */
package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import fenrivik.components.internal.A2BCompoundRich
import fenrivik.designcomponents.databinding.LayoutListItemWithSwitchBinding

class A2BListItemWithSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : A2BCompoundRich(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The layout is inflated and attached to this view on the first read of binding, not when the
     * field is set.
     */
    private val bindingDelegate = lazy {
        LayoutListItemWithSwitchBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).run {
            object : Binding {
                /**
                 * root is this view itself, not the inflated layout's own root.
                 */
                override val root: A2BListItemWithSwitch = this@A2BListItemWithSwitch
                override val titleView: TextView = listItemBasic.listItemTitle
                override val subtitleView: TextView = listItemBasic.listItemSubtitle

                override val checkableView: A2BSwitch = listItemSwitch
            }
        }
    }

    override val binding: Binding get() = bindingDelegate.value

    init {
        setupListeners()
        // This replaces any layout params the row had at construction, so the row spans the full
        // width and is as tall as its content.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }
}
