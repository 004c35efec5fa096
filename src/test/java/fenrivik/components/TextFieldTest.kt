/*
 * Drives text fields on a themed context by inserting characters at the cursor, so each one passes
 * through the field's text watcher as typing would. The masked-text tests trace a date mask with
 * and without a kept hint, along with the raw text and cursor position. The A2BTextField tests
 * check the DATE, TEXT and PHONE variations: formatted values, which error text shows and when,
 * the clear action, and the phone parts.
 */
package fenrivik.components

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import fenrivik.R
import fenrivik.components.common.maskedtext.MaskedTextWatcher
import fenrivik.components.common.maskedtext.setupMaskedTextView
import fenrivik.components.common.selectiontext.SelectionEditText
import fenrivik.components.models.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Inserts one character at a time at selectionEnd, so the watcher runs once per key.
     */
    private fun EditText.type(text: String) = text.forEach { this.text!!.insert(selectionEnd, it.toString()) }

    /**
     * Deletes the character just before the cursor, as a backspace would.
     */
    private fun EditText.backspace() = text!!.delete(selectionEnd - 1, selectionEnd)

    /**
     * The mask uses '#' for each slot and allows only digits. A non-null hint fills the empty
     * slots and is kept on screen. The watcher is captured from the setup lambda's receiver so the
     * test can read its raw text.
     */
    private fun maskedField(hint: String?): Pair<SelectionEditText, MaskedTextWatcher> {
        lateinit var watcher: MaskedTextWatcher
        val field = SelectionEditText(context)
        field.setupMaskedTextView {
            watcher = this
            setCharRepresentation('#')
            setMask("##/##/####")
            hint?.let { setHint(it); setKeepHint(true) }
            setAllowedChars("1234567890")
        }
        field.requestFocus()
        return field to watcher
    }

    @Test
    fun maskedTextFillsTheSlotsWithAllowedCharactersOnly() {
        val (field, watcher) = maskedField("ddmmyyyy")
        assertEquals("dd/mm/yyyy", field.text.toString())
        field.type("1a2-0")
        // The a and the - are rejected, so 1, 2 and 0 fill the first three slots, and the hint
        // letters show in the rest.
        assertEquals("12/0m/yyyy", field.text.toString())
        field.type("32024999")
        // 3 fills the month, 2024 fills the year, and the trailing 999 finds no slot left.
        assertEquals("12/03/2024", field.text.toString())
        // The raw text holds only the digits, without the separators.
        assertEquals("12032024", watcher.rawText.text)
        field.backspace()
        field.backspace()
        // Two backspaces clear the last two year digits, and their hint letters come back.
        assertEquals("12/03/20yy", field.text.toString())
        field.setText("05/11/1999")
        // setText also passes through the mask, so the raw text keeps only the digits.
        assertEquals("05111999", watcher.rawText.text)
    }

    @Test
    fun maskedTextWithoutHintShowsOnlyWhatIsTypedAndTheNextSeparator() {
        val (field, watcher) = maskedField(null)
        field.type("12")
        assertEquals("12/", field.text.toString())
        // After "12" the cursor sits past the added slash, at position 3.
        assertEquals(3, watcher.lastValidPosition())
        // A backspace over the separator removes the digit before it.
        field.backspace()
        assertEquals("1", field.text.toString())
    }

    @Test
    fun dateFieldShowsItsValueAndTheErrorOfAnImpossibleDateUntilCleared() {
        val field = A2BTextField(context).apply { variation = A2BTextField.Variation.DATE }
        val text = field.findViewById<EditText>(R.id.textfield_text)
        val errorGroup = field.findViewById<View>(R.id.textfield_error_group)
        // A DATE field shows its LocalDate as day/month/year, padded to two digits.
        field.asDate().setValue(LocalDate.of(2024, 3, 5))
        assertEquals("05/03/2024", text.text.toString())
        assertEquals(View.INVISIBLE, errorGroup.visibility)

        text.setText("")
        text.type("3102")
        // The year is still open, but February has no 31st, so the error shows at once.
        assertEquals("31/02/yyyy", text.text.toString())
        assertEquals(View.VISIBLE, errorGroup.visibility)
        assertEquals(context.getString(R.string.error_date_invalid), field.findViewById<TextView>(R.id.textfield_error_text).text)

        // The action clears the value back to the hint and hides the error.
        field.findViewById<View>(R.id.textfield_action).performClick()
        assertEquals("dd/mm/yyyy", text.text.toString())
        assertEquals(View.INVISIBLE, errorGroup.visibility)
    }

    @Test
    fun textFieldWithASymbolShowsTheTextErrorNotTheDateError() {
        val field = A2BTextField(context).apply { variation = A2BTextField.Variation.TEXT }
        field.findViewById<EditText>(R.id.textfield_text).setText("Berg \u2603")
        // The snowman symbol gives the text error, not the date error.
        assertEquals(context.getString(R.string.error_text_invalid), field.findViewById<TextView>(R.id.textfield_error_text).text)
    }

    @Test
    fun phoneFieldShowsTheCountryPartAndTheNumber() {
        val field = A2BTextField(context)
        val phoneGroup = field.findViewById<View>(R.id.textfield_phone_group)
        // The phone part stays hidden until the variation is PHONE.
        assertEquals(View.GONE, phoneGroup.visibility)
        field.variation = A2BTextField.Variation.PHONE
        field.asPhone().setValue(PhoneNumber("+43", "6641234567"))
        assertEquals(View.VISIBLE, phoneGroup.visibility)
        assertEquals("+43", field.findViewById<TextView>(R.id.textfield_code).text)
        // The country code goes to its own view, and the number goes to the editable text.
        assertEquals("6641234567", field.findViewById<EditText>(R.id.textfield_text).text.toString())
    }
}
