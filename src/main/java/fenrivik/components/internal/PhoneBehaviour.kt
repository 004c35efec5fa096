/*
 * Turns a text field into a phone input: phone keyboard and the visible phone group with its code
 * and flag. It also adds extra left padding and the letter-validation, assistive-text and
 * clear-button handling.
 */
package fenrivik.components.internal

import android.text.InputType
import android.view.View

import fenrivik.components.internal.validation.LetterValidator
import fenrivik.designcomponents.R
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

internal class PhoneBehaviour(val binding: LayoutTextfieldBinding) :
    A2BTextFieldBehaviour(binding) {
    override fun setup() {
        binding.textfieldText.inputType = InputType.TYPE_CLASS_PHONE
        binding.textfieldPhoneGroup.visibility = View.VISIBLE

        // Only the left side gets padding, leaving room next to the text for the phone group made
        // visible above; top, right and bottom become 0.
        binding.textfieldText.setPadding(
            binding.root.context.resources.getDimensionPixelSize(
                R.dimen.textfield_phone_text_padding_lef
            ), 0, 0, 0
        )

        binding.addValidationTextWatcher(listOf(LetterValidator()))
        binding.addPrimaryAssistiveTextWatcher()
        binding.addClearButtonTextWatcher()
        binding.addClearContentButton()
    }
}
