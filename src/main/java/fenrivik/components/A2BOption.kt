package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import fenrivik.components.internal.A2BCompound
import fenrivik.components.internal.setupWithAttributes
import fenrivik.designcomponents.R

/**
 * A chip-like toggle: one check box without its box, whose text is the title.
 */
class A2BOption @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : A2BCompound(context, attrs, defStyleAttr, defStyleRes) {

    private val checkBox = AppCompatCheckBox(context).apply {
        buttonDrawable = null
        // A layout's android:enabled reaches this frame only; the check box takes it over.
        isEnabled = this@A2BOption.isEnabled
        setBackgroundResource(R.drawable.selector_option_background)
    }

    override val binding: Binding = object : Binding {
        override val checkableView: CompoundButton = checkBox
        override val titleView: TextView = checkBox
    }

    init {
        addView(checkBox)
        setupListeners()
        setupWithAttributes(context, attrs, defStyleAttr, defStyleRes)
    }
}
