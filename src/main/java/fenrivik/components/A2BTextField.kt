/*
 * A labelled text field with optional, assistive and error text, whose input rules depend on its
 * variation. Setting variation runs the matching A2BTextFieldBehaviour setup on the binding, while
 * the other properties read and write the inflated views directly. asDate and asPhone wrap the
 * same binding as typed models.
 */
package fenrivik.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import fenrivik.components.internal.A2BTextFieldBehaviour
import fenrivik.components.internal.A2BTextFieldModel
import fenrivik.components.internal.setError
import fenrivik.components.internal.setupWithAttributes
import fenrivik.components.models.PhoneNumber
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding
import org.threeten.bp.LocalDate

class A2BTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The code is the value of the textfieldVariation attribute.
     */
    enum class Variation(val code: Int) {
        TEXT(0), DATE(1), PHONE(2), PASSWORD(3);

        companion object {
            /**
             * This throws NoSuchElementException for a code outside 0 to 3, for example a
             * textfieldVariation of 4.
             */
            fun fromCode(code: Int): Variation = values().first { it.code == code }
        }
    }

    private val binding = LayoutTextfieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set once: each variation adds its own watchers to the field.
     */
    var variation: Variation = Variation.TEXT
        set(value) {
            field = value
            // The default TEXT is assigned without this setter, so no behaviour is set up until
            // variation is assigned. Assigning again, even the same value, runs setup again.
            when (value) {
                Variation.TEXT -> A2BTextFieldBehaviour.text(binding)
                Variation.DATE -> A2BTextFieldBehaviour.date(binding)
                Variation.PHONE -> A2BTextFieldBehaviour.phone(binding)
                Variation.PASSWORD -> A2BTextFieldBehaviour.password(binding)
            }.setup()
        }

    var hint: String?
        get() = binding.textfieldText.hint?.toString()
        set(value) { binding.textfieldText.hint = value }

    var error: String? = null
        set(value) { field = value; binding.setError(value) }

    var label: String
        get() = binding.textfieldLabel.text.toString()
        set(value) { binding.textfieldLabel.text = value }

    var optional: String
        get() = binding.textfieldOptional.text.toString()
        set(value) { binding.textfieldOptional.text = value }

    var assistive: String
        get() = binding.textfieldAssistive.text.toString()
        set(value) { binding.textfieldAssistive.text = value }

    /**
     * This reads and sets only the inner text's enabled state; the frame's own isEnabled is left
     * alone.
     */
    var active: Boolean
        get() = binding.textfieldText.isEnabled
        set(value) { binding.textfieldText.isEnabled = value }

    init {
        setupWithAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    fun addTextChangedListener(listener: (Editable?) -> Unit) {
        // Each call adds one more watcher, and none is removed here. Only afterTextChanged
        // forwards, so listener gets the text after each change.
        binding.textfieldText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) = listener(text)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun addExpandListener(listener: () -> Unit) {
        // This replaces any earlier expand listener, since a view keeps one click listener.
        binding.textfieldExpand.setOnClickListener { listener() }
    }

    /**
     * Each call wraps the same binding in a new model; no model is kept.
     */
    internal fun asDate(): A2BTextFieldModel<LocalDate> = A2BTextFieldModel.date(binding)

    internal fun asPhone(): A2BTextFieldModel<PhoneNumber> = A2BTextFieldModel.phone(binding)
}
