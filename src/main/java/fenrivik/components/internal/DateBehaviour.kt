/*
 * Sets a text field up for date entry: numeric keyboard, hidden cursor and a ##/##/#### mask whose
 * hint stays visible. It also adds letter and date validation, assistive text and clear-button
 * handling to the same binding.
 */
package fenrivik.components.internal

import android.text.InputType

import fenrivik.components.common.maskedtext.setupMaskedTextView
import fenrivik.components.internal.validation.DateValidator
import fenrivik.components.internal.validation.LetterValidator
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

internal class DateBehaviour(val binding: LayoutTextfieldBinding) :
    A2BTextFieldBehaviour(binding) {
    override fun setup() {
        binding.textfieldText.inputType = InputType.TYPE_CLASS_DATETIME
        binding.textfieldText.isCursorVisible = false
        binding.textfieldText.setOnClickListener {
            // With the cursor hidden, each tap puts the caret after the last character, so typing
            // continues the date instead of landing mid-mask.
            binding.textfieldText.run { setSelection(text?.length ?: 0) }
        }
        binding.textfieldText.setupMaskedTextView {
            // Each '#' is one digit slot; the mask's eight slots line up with the eight letters of
            // the ddmmyyyy hint.
            setCharRepresentation('#')
            setMask("##/##/####")
            setHint("ddmmyyyy")
            setAllowedChars("1234567890")
            setHintColor(binding.textfieldText.currentHintTextColor)
            setKeepHint(true)
        }
        binding.addValidationTextWatcher(listOf(LetterValidator(), DateValidator()))
        binding.addPrimaryAssistiveTextWatcher()
        binding.addClearButtonTextWatcher()
        binding.addClearContentButton()
    }
}
