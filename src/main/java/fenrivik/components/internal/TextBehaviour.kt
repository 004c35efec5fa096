/*
 * Sets up a plain text field that capitalises sentences and hides suggestions, with letter
 * validation, assistive-text and clear-button watchers and a clear-content button.
 */
package fenrivik.components.internal

import android.text.InputType

import fenrivik.components.internal.validation.LetterValidator
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

internal class TextBehaviour(val binding: LayoutTextfieldBinding) :
    A2BTextFieldBehaviour(binding) {
    override fun setup() {
        binding.textfieldText.inputType =
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT
        binding.addValidationTextWatcher(listOf(LetterValidator()))
        binding.addPrimaryAssistiveTextWatcher()
        binding.addClearButtonTextWatcher()
        binding.addClearContentButton()
    }
}
