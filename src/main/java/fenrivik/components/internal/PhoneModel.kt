/*
 * Fills the phone field from a PhoneNumber: the country code goes to its label and the number to
 * the editable text, and a flag image is set.
 */
package fenrivik.components.internal

import fenrivik.components.models.PhoneNumber
import fenrivik.designcomponents.R
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

internal class PhoneModel(private val binding: LayoutTextfieldBinding) : A2BTextFieldModel<PhoneNumber> {
    override fun setValue(value: PhoneNumber) {
        binding.textfieldCode.text = value.countryCode
        binding.textfieldText.setText(value.number)
        // The same flag drawable is set whatever countryCode holds.
        binding.textfieldFlag.setImageResource(R.drawable.ic_germany)
    }
}
