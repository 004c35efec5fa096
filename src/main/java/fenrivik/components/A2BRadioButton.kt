/*
 * A radio-button row with a title and a subtitle. Its layout is inflated lazily into this view and
 * its views are exposed through binding; init then wires the listeners and applies the XML
 * attributes.
 */
package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import fenrivik.components.internal.A2BCompoundRich
import fenrivik.components.internal.setupWithAttributes
import fenrivik.designcomponents.databinding.LayoutRadioBinding

class A2BRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : A2BCompoundRich(context, attrs, defStyleAttr, defStyleRes) {

    private val bindingDelegate = lazy {
        // Inflating with attachToRoot set to true adds the layout as a child of this view.
        LayoutRadioBinding.inflate(LayoutInflater.from(context), this, true).let { layout ->
            object : Binding {
                // Unlike the switch row, root here is the inflated ConstraintLayout, not this
                // view.
                override val root: ConstraintLayout = layout.root
                override val titleView: TextView = layout.title
                override val subtitleView: TextView = layout.subtitle
                override val checkableView: MaterialRadioButton = layout.radio
            }
        }
    }

    override val binding: Binding get() = bindingDelegate.value

    init {
        setupListeners()
        setupWithAttributes(context, attrs, defStyleAttr, defStyleRes)
    }
}
