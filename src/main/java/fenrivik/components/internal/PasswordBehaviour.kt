/*
 * Sets a text field up for password input, with letter validation and assistive-text and
 * clear-button watchers. A show-password toggle is added instead of the clear-content button.
 */
package fenrivik.components.internal

import android.text.InputType

import fenrivik.components.internal.validation.LetterValidator
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

internal class PasswordBehaviour(val binding: LayoutTextfieldBinding) :
    A2BTextFieldBehaviour(binding) {
    override fun setup() {
        binding.textfieldText.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.addValidationTextWatcher(listOf(LetterValidator()))
        binding.addPrimaryAssistiveTextWatcher()
        binding.addClearButtonTextWatcher()
        binding.addShowPasswordButton()
    }
}
