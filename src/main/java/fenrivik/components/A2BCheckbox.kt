/*
 * A checkbox view on top of A2BCompoundRich. It supplies the base class's binding from its own
 * layout. In init it calls setupListeners and then setupWithAttributes, passing along the
 * constructor's arguments.
 */
package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import fenrivik.components.internal.A2BCompoundRich
import fenrivik.components.internal.setupWithAttributes
import fenrivik.designcomponents.databinding.LayoutCheckboxBinding

/**
 * The binding resolves to this lazily inflated layout.
 */
class A2BCheckbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : A2BCompoundRich(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The layout is inflated once, on the first read of binding, directly into this view because
     * attachToParent is true.
     */
    private val bindingDelegate: Lazy<Binding> = lazy {
        LayoutCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
            .let { A2BCheckboxBinding(it) }
    }

    override val binding: Binding get() = bindingDelegate.value

    init {
        setupListeners()
        setupWithAttributes(context, attrs, defStyleAttr, defStyleRes)
    }
}
