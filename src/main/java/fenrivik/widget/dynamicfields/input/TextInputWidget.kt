/*
 * A Material text field that fills one form entry from a TextInputWidgetModel. render stores the
 * model, shows its title as the hint and its default as the text, then picks a keyboard type and
 * one validator from the model's type. currentValue pairs the model key with the typed text, and
 * validate runs the validators, tinting and shaking the field on failure. Date fields replace the
 * keyboard with a date picker whose choice is written back as text. render must run before
 * currentValue or validate, since both read the lateinit model.
 */
package fenrivik.widget.dynamicfields.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import fenrivik.extension.animateWithShake
import fenrivik.extension.org.threeten.bp.format
import fenrivik.widget.dynamicfields.InputField
import fenrivik.widget.dynamicfields.InputFieldValue
import fenrivik.widget.dynamicfields.R
import fenrivik.widget.dynamicfields.input.validation.DBCardNoValidator
import fenrivik.widget.dynamicfields.input.validation.DateValidator
import fenrivik.widget.dynamicfields.input.validation.EmailValidator
import fenrivik.widget.dynamicfields.input.validation.LengthValidator
import fenrivik.widget.dynamicfields.input.validation.TextValidator

import org.threeten.bp.LocalDate

class TextInputWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.TextInputWidgetStyle
) : TextInputLayout(context, attrs, defStyleAttr),
    InputField {

    /**
     * Set only by render; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var model: TextInputWidgetModel
    /**
     * Refilled by updateValidators; validate passes only if every entry accepts the text.
     */
    private val validators = arrayListOf<TextValidator>()

    /**
     * Last date chosen in the picker, used to reopen it on that day; stays null until a pick is
     * made.
     */
    private var currentLocalDate: LocalDate? = null

    init {
        // Inflates the layout's views into this layout itself.
        LinearLayout.inflate(context, R.layout.widget_text_input, this)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val paddingSize = resources.getDimensionPixelSize(R.dimen.size_large)
        // Large padding on the left, top and right, with none at the bottom.
        setPadding(paddingSize, paddingSize, paddingSize, 0)
        defaultHintTextColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.a2b_medium_grey))
    }

    fun render(model: TextInputWidgetModel) {
        this.model = model
        this.hint = model.title
        setTextValue(model.defaultValue)

        updateInputType(model.type)
        updateValidators(model)
    }

    override val currentValue: InputFieldValue
        get() = InputFieldValue(model.key, getTextValue())

    override fun setCurrentValue(value: String?) {
        setTextValue(value)
    }

    override fun validate(): Boolean {
        // An empty optional field passes without running any validator or touching the tint.
        if (getTextValue().isEmpty() && !model.required) return true

        val isValid = validators.all { it.validate(getTextValue()) }

        if (!isValid) {
            // SRC_ATOP tints the existing background with the error colour instead of replacing
            // the background.
            val colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.a2b_error), PorterDuff.Mode.SRC_ATOP
            )
            editText?.background?.colorFilter = colorFilter

            this.animateWithShake()
        } else {
            // A passing value removes any error tint left by an earlier failed check.
            editText?.background?.clearColorFilter()
        }

        return isValid
    }

    fun updateInputType(type: TextInputWidgetModel.Type) {
        editText?.inputType = when (type) {
            TextInputWidgetModel.Type.TEXT -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            TextInputWidgetModel.Type.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Date fields take no typed input, so their text changes only through the picker.
            TextInputWidgetModel.Type.DATE -> {
                // Prevent keyboard arising for Date fields
                updateWidgetForDateSelection()
                InputType.TYPE_NULL
            }
            TextInputWidgetModel.Type.DB_CARD_NO -> InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Each type adds exactly one validator, so the list holds a single entry after this call.
     */
    fun updateValidators(model: TextInputWidgetModel) {
        validators.clear()
        when (model.type) {
            TextInputWidgetModel.Type.TEXT -> validators.add(LengthValidator())
            TextInputWidgetModel.Type.EMAIL -> validators.add(EmailValidator())
            TextInputWidgetModel.Type.DATE -> validators.add(DateValidator())
            TextInputWidgetModel.Type.DB_CARD_NO -> validators.add(DBCardNoValidator())
        }
    }

    private fun getTextValue(): String {
        // Gives an empty string when there is no edit text, so callers never see null.
        return editText?.text?.toString() ?: ""
    }

    fun setTextValue(text: String?) {
        editText?.setText(text ?: "")
    }

    fun updateWidgetForDateSelection() {
        // A non-focusable field raises no keyboard or cursor on tap, but the click listener still
        // opens the picker.
        editText?.isFocusable = false
        editText?.isLongClickable = false
        editText?.isClickable = true
        editText?.setOnClickListener { showDatePicker() }
    }

    fun showDatePicker() {
        // The dialog opens on the last pick, or on today's date moved back 32 years when nothing
        // has been picked yet.
        createDatePickerDialog(
            context, { localDate ->
                currentLocalDate = localDate
                // Written as a zero-padded ISO date, so for a March pick the month part reads 03.
                setTextValue(localDate.format("yyyy-MM-dd"))
            }, currentLocalDate ?: LocalDate.now().minusYears(32)
        ).show()
    }
}
