/*
 * A typed setter that writes a value into a text-field binding, with companion factories returning
 * the date or phone implementation for a given layout.
 */
package fenrivik.components.internal

import fenrivik.components.models.PhoneNumber
import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

import org.threeten.bp.LocalDate

internal interface A2BTextFieldModel<T : Any> {
    fun setValue(value: T)

    companion object {
        fun date(binding: LayoutTextfieldBinding): A2BTextFieldModel<LocalDate> =
            DateModel(binding)

        fun phone(binding: LayoutTextfieldBinding): A2BTextFieldModel<PhoneNumber> =
            PhoneModel(binding)
    }
}
