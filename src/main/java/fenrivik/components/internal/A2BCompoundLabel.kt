/*
 * Extends the rich compound row with one more text view for a label. The subclass binding must
 * supply labelView along with the rich and base views.
 */
package fenrivik.components.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

abstract class A2BCompoundLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : A2BCompoundRich(context, attrs, defStyleAttr, defStyleRes) {

    interface Binding: A2BCompoundRich.Binding {
        val labelView: TextView
    }

    protected abstract override val binding: Binding

    /**
     * Reads and writes the label view's text directly, so an empty label reads back as "".
     */
    var label: String
        get() = binding.labelView.text.toString()
        set(value) { binding.labelView.text = value }
}
