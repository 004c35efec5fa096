/*
 * Adds a subtitle view and a clickable root to the compound row. A tap anywhere on the root
 * toggles the checkable view, which runs the base checked-change handling.
 */
package fenrivik.components.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

abstract class A2BCompoundRich @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : A2BCompound(context, attrs, defStyleAttr, defStyleRes) {

    interface Binding: A2BCompound.Binding {
        override val checkableView: CompoundButton

        val root: View

        val subtitleView: TextView
    }

    protected abstract override val binding: Binding

    /**
     * Setting null hides the subtitle view. Reading still returns the view's text as a string, so
     * after setting null the getter gives "" and not null.
     */
    var subtitle: String?
        get() = binding.subtitleView.text.toString()
        set(value) { binding.subtitleView.text = value; binding.subtitleView.visibility = if (value != null) View.VISIBLE else View.GONE }

    override fun setupListeners() {
        // The super call keeps the base checked-change listener and group handling in place before
        // the root click is added.
        super.setupListeners()
        with(binding) {
            root.setOnClickListener {
                checkableView.toggle()
            }
        }
    }
}
