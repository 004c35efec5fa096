/*
 * Checks the design screen. Its route intent must resolve to DesignScreenView, which is then
 * built, set up and shown, and its view binding gives direct access to each sample component. The
 * test first asserts the row counts of the sample lists, a list title, the number of selection
 * options and the phone field's code. It then exercises checkboxes, radios, a selection option,
 * the error field and the masked date field, reading their state back after each step. Text goes
 * in one character at a time through the inner EditText, so the fields react to each insertion as
 * if typed.
 */
package fenrivik.feature.designscreen

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenrivik.R
import fenrivik.common.presentation.Route
import fenrivik.components.A2BListItemWithRadioButton
import fenrivik.components.A2BTextField
import fenrivik.feature.designscreen.presentation.DesignScreenView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DesignScreenViewTest {

    private fun A2BTextField.editText() = findViewById<EditText>(R.id.textfield_text)

    /**
     * Inserts each character at the cursor, one edit per character, unlike setText, which replaces
     * the whole text in one edit.
     */
    private fun A2BTextField.type(text: String) = text.forEach { editText().text!!.insert(editText().selectionEnd, it.toString()) }

    @Test
    fun routeOpensTheDesignScreenWhoseComponentsShowAndRespond() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Route.DesignScreen.toIntent(app.packageName)
        // Resolving through the package manager checks that the manifest maps the route's intent
        // to DesignScreenView. buildActivity alone would not check that.
        assertEquals(DesignScreenView::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val screen = Robolectric.buildActivity(DesignScreenView::class.java, intent).setup().visible().get()
        val b = screen.binding

        // Lists, selection and text fields are filled.
        listOf(b.designScreenRecyclerview to 3, b.designScreenRecyclerviewWithCheckbox to 3, b.designScreenRecyclerviewWithRadio to 2,
            b.designScreenRecyclerviewWithCheckboxAndLabel to 3, b.designScreenRecyclerviewWithRadioAndLabel to 2,
            b.designScreenRecyclerviewWithSwitch to 3, b.designScreenRecyclerviewWithActions to 4).forEach { (list, rows) ->
            assertEquals(rows, list.childCount)
        }
        assertEquals("Email", (b.designScreenRecyclerviewWithCheckbox.getChildAt(1).findViewById<TextView>(R.id.list_item_title)).text)
        assertEquals(5, b.selectionOptional.findViewById<ViewGroupAlias>(R.id.selection_flexbox).childCount)
        assertEquals("+49", b.designScreenTextfieldPhone.findViewById<TextView>(R.id.textfield_code).text)
        assertEquals(View.VISIBLE, b.designScreenTextfieldPhone.findViewById<View>(R.id.textfield_phone_group).visibility)

        // A checkbox checks; one radio of a group stays selected.
        b.checkboxSingleLine.getChildAt(0).performClick()
        assertTrue(b.checkboxSingleLine.isChecked)
        b.radioSingleLine.getChildAt(0).performClick()
        b.radioMultiLineLong.getChildAt(0).performClick()
        // radioSingleLine and radioMultiLineLong belong to one group, so selecting the second
        // unselects the first.
        assertFalse(b.radioSingleLine.isChecked)
        assertTrue(b.radioMultiLineLong.isChecked)
        val radios = b.designScreenRecyclerviewWithRadio
        (radios.getChildAt(0) as A2BListItemWithRadioButton).performClick()
        (radios.getChildAt(1) as A2BListItemWithRadioButton).performClick()
        // In the radio list, only the last row clicked stays checked.
        assertEquals(listOf(false, true), (0..1).map { (radios.getChildAt(it) as A2BListItemWithRadioButton).isChecked })

        // Options of the selection toggle and report the selected one.
        b.selectionOptional.findViewById<ViewGroupAlias>(R.id.selection_flexbox).getChildAt(0).let { (it as ViewGroupAlias).getChildAt(0).performClick() }
        // The first option's inner child is clicked, and the screen reports that option in a toast
        // reading "Earth".
        assertEquals("Earth", ShadowToast.getTextOfLatestToast())

        // The error field shows its error for a wrong city and clears it.
        val error = b.designScreenTextfieldError
        // Typing "Paris" one character at a time shows the error text and makes the error group
        // visible.
        error.type("Paris")
        assertEquals("Wrong city", error.findViewById<TextView>(R.id.textfield_error_text).text)
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.textfield_error_group).visibility)
        error.editText().setText("Berlin")
        // The group becomes INVISIBLE rather than GONE, so it keeps its space in the layout once
        // cleared.
        assertEquals(View.INVISIBLE, error.findViewById<View>(R.id.textfield_error_group).visibility)

        // The masked date field formats the digits typed.
        b.designScreenTextfieldDate.type("31122024")
        // The eight digits 31122024 come out as 31/12/2024, with a slash inserted after the second
        // and the fourth digit.
        assertEquals("31/12/2024", b.designScreenTextfieldDate.editText().text.toString())
    }
}

/**
 * Lets this file name android.view.ViewGroup by a shorter alias; the alias is private to the file.
 */
private typealias ViewGroupAlias = android.view.ViewGroup
