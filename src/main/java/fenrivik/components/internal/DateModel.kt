/*
 * Writes a LocalDate into the field as text in day/month/year order.
 */
package fenrivik.components.internal

import fenrivik.designcomponents.databinding.LayoutTextfieldBinding

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class DateModel(private val binding: LayoutTextfieldBinding) : A2BTextFieldModel<LocalDate> {
    /**
     * Matches the date mask's layout, for example 5 March 2021 becomes 05/03/2021.
     */
    private val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    override fun setValue(value: LocalDate) {
        binding.textfieldText.setText(value.format(formatter))
    }
}
