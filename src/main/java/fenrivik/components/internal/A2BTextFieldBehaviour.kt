/*
 * Supplies text-field behaviours through four factory functions, each returning a behaviour bound
 * to the field's layout binding that implements setup. It also supplies extension functions that
 * set up that binding. Three of them attach TextWatchers that react only in afterTextChanged: one
 * validates the text, one recolours the assistive text, and one shows or hides the action button.
 * Two more set the action button's icon, initial visibility and click handler. The clear-button
 * watcher relies on the clear button starting hidden.
 */
package fenrivik.components.internal

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import fenrivik.components.internal.validation.DateValidator
import fenrivik.components.internal.validation.TextValidator
import fenrivik.designcomponents.R
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding
import fenrivik.extension.setTextColorRes

internal abstract class A2BTextFieldBehaviour(binding: LayoutTextfieldBinding) {

    abstract fun setup()

    companion object {
        fun text(binding: LayoutTextfieldBinding): A2BTextFieldBehaviour = TextBehaviour(binding)
        fun date(binding: LayoutTextfieldBinding): A2BTextFieldBehaviour = DateBehaviour(binding)
        fun phone(binding: LayoutTextfieldBinding): A2BTextFieldBehaviour = PhoneBehaviour(binding)
        fun password(binding: LayoutTextfieldBinding): A2BTextFieldBehaviour = PasswordBehaviour(binding)
    }
}

internal fun LayoutTextfieldBinding.addValidationTextWatcher(validators: List<TextValidator>) {
    val binding = this
    binding.textfieldText.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            // Empty text becomes null and counts as valid. For example, clearing the field gives
            // value null, isValid true and setError(null). Non-empty text is valid only if every
            // validator accepts it.
            val value = text?.toString()?.takeIf { it.isNotEmpty() }
            val isValid = value == null || validators.all { it.validate(value) }
            // The message depends on whether any validator is a DateValidator, not on which
            // validator failed.
            val message = if (validators.any { it is DateValidator }) R.string.error_date_invalid else R.string.error_text_invalid
            binding.setError(if (isValid) null else binding.root.context.getString(message))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

internal fun LayoutTextfieldBinding.addPrimaryAssistiveTextWatcher() {
    val binding = this
    binding.textfieldText.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            // The assistive text turns primary only while the field is focused and non-empty. The
            // colour is recomputed only when the text changes.
            val textColor = when {
                binding.textfieldText.isFocused && (text?.isNotEmpty() == true) -> R.color.a2b_primary
                else -> R.color.a2b_medium_grey
            }
            binding.textfieldAssistive.setTextColorRes(textColor)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

internal fun LayoutTextfieldBinding.addClearButtonTextWatcher() {
    val binding = this
    binding.textfieldText.addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            // The action button is visible exactly while the text is non-empty.
            binding.textfieldAction.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

internal fun LayoutTextfieldBinding.addClearContentButton() {
    val binding = this
    // The button starts hidden, and addClearButtonTextWatcher shows it once text exists.
    binding.textfieldAction.visibility = View.GONE
    binding.textfieldAction.setImageResource(R.drawable.ic_clear)
    binding.textfieldAction.setOnClickListener {
        // Setting the text to null empties the field and fires the watchers, so the button hides
        // and any validation error clears.
        binding.textfieldText.text = null
    }
}

internal fun LayoutTextfieldBinding.addShowPasswordButton() {
    val binding = this
    // Unlike the clear button, this button is visible from the start, whatever the text.
    binding.textfieldAction.visibility = View.VISIBLE
    binding.textfieldAction.setImageResource(R.drawable.selector_textfield_display)
    binding.textfieldAction.setOnClickListener {
    }
}
