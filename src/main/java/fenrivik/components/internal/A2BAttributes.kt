/*
 * Reads XML styled attributes into four widget types. Each extension function obtains a TypedArray
 * for its own styleable with the given default style attribute and resource, copies the values
 * into the widget's properties, and then recycles the array. A missing string attribute falls back
 * to "" when the property cannot hold null, and stays null when it can.
 */
package fenrivik.components.internal

import android.content.Context
import android.util.AttributeSet
import fenrivik.components.A2BSelection
import fenrivik.components.A2BTextField
import fenrivik.designcomponents.R

/**
 * Assigning group also registers this view with the group of that id. A null group registers
 * nothing.
 */
internal fun A2BCompound.setupWithAttributes(context: Context , attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    context.obtainStyledAttributes(attrs, R.styleable.Selectable, defStyleAttr, defStyleRes)
        .apply {
            group = getString(R.styleable.Selectable_selectableGroup)
            title = getString(R.styleable.Selectable_selectableTitle) ?: ""

            // Recycling must come last, because the TypedArray must not be read after it is
            // returned to the pool.
            recycle()
        }
}

internal fun A2BCompoundRich.setupWithAttributes(context: Context , attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    context.obtainStyledAttributes(attrs, R.styleable.Selectable, defStyleAttr, defStyleRes)
        .apply {
            group = getString(R.styleable.Selectable_selectableGroup)
            title = getString(R.styleable.Selectable_selectableTitle) ?: ""
            // A null subtitle also hides the subtitle view through the subtitle setter.
            subtitle = getString(R.styleable.Selectable_selectableSubtitle)

            // Checked state defaults to false. Setting it here goes through the checkable view,
            // which fires the checked-change listener once setupListeners has attached it.
            isChecked = getBoolean(R.styleable.Selectable_android_checked, false)

            recycle()
        }
}

internal fun A2BSelection.setupWithAttributes(context: Context , attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    context.obtainStyledAttributes(attrs, R.styleable.Selection, defStyleAttr, defStyleRes)
        .apply {
            // Error stays null when absent, so no error text is set. The other three fall back to
            // "".
            error = getString(R.styleable.Selection_selectionError)
            label = getString(R.styleable.Selection_selectionTitle) ?: ""
            optional = getString(R.styleable.Selection_selectionOptional) ?: ""
            assistive = getString(R.styleable.Selection_selectionAssistive) ?: ""

            recycle()
        }
}

internal fun A2BTextField.setupWithAttributes(context: Context , attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    context.obtainStyledAttributes(attrs, R.styleable.Textfield, defStyleAttr, defStyleRes)
        .apply {
            // Variation is stored as an integer code. When the attribute is absent, TEXT's code is
            // passed to fromCode.
            variation = A2BTextField.Variation.fromCode(getInt(R.styleable.Textfield_textfieldVariation, A2BTextField.Variation.TEXT.code))

            hint = getString(R.styleable.Textfield_textfieldHint)
            error = getString(R.styleable.Textfield_textfieldError)
            label = getString(R.styleable.Textfield_textfieldTitle) ?: ""
            optional = getString(R.styleable.Textfield_textfieldOptional) ?: ""
            assistive = getString(R.styleable.Textfield_textfieldAssistive) ?: ""

            // A field with no active attribute starts active.
            active = getBoolean(R.styleable.Textfield_textfieldActive, true)

            recycle()
        }
}
