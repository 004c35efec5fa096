/*
 * Builds the selection widgets on a themed context and drives them by performing clicks, checking
 * checked states and reported callbacks. It covers radio groups, adapter-backed radio and checkbox
 * lists, a toggle list of options, and the multi-selection dynamic field. The multi-selection
 * tests cover its limit, its required rule, values set from outside and an emptied optional value.
 */
package fenrivik.components

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenrivik.R
import fenrivik.widget.dynamicfields.selection.MultiSelectionWidget
import fenrivik.widget.dynamicfields.selection.MultiSelectionWidgetModel
import fenrivik.widget.dynamicfields.selection.SelectionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Attaches the adapter to a vertical RecyclerView, measures it with unspecified specs and lays
     * it out at 1000×5000, so each row is bound and getChildAt(i) is row i.
     */
    private fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.laidOut() = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = this
        it.measure(0, 0)
        it.layout(0, 0, 1000, 5000)
    }

    @Test
    fun checkingOneRadioOfAGroupUnchecksTheOthersOnly() {
        // Three radios: a and b share the group "fare", while other is alone in "class".
        val (a, b, other) = List(3) { A2BRadioButton(context) }
        a.group = "fare"; b.group = "fare"; other.group = "class"
        a.isChecked = true
        other.isChecked = true
        // A click on b's first child checks b and unchecks a in its group, while other keeps its
        // check.
        b.getChildAt(0).performClick()
        assertEquals(listOf(false, true, true), listOf(a, b, other).map { it.isChecked })
        // Tapping the selected radio keeps it selected.
        b.getChildAt(0).performClick()
        assertTrue(b.isChecked)
    }

    @Test
    fun radioListSelectsOneRowAndCheckboxListKeepsEachRowAcrossRebinding() {
        val selected = mutableListOf<Int>()
        // selected collects each position the list reports; the bind lambda only titles the rows.
        val radios = createListWithRadiobuttonAdapter(3, { selected += it }) { row, position -> row.title = "Row $position" }.laidOut()
        fun radio(i: Int) = radios.getChildAt(i) as A2BListItemWithRadioButton
        radio(0).performClick()
        radio(2).performClick()
        assertEquals(listOf(0, 2), selected)
        // Selecting row 2 after row 0 leaves only row 2 checked.
        assertEquals(listOf(false, false, true), (0..2).map { radio(it).isChecked })

        val changes = mutableListOf<Pair<Int, Boolean>>()
        val checks = createListWithCheckboxAdapter(3, { position, checked -> changes += position to checked }) { _, _ -> }.laidOut()
        fun box(i: Int) = checks.getChildAt(i) as A2BListItemWithCheckbox
        // The clicks report (position, new state), so the second click on row 2 reports it as
        // unchecked again.
        box(1).performClick()
        box(2).performClick()
        box(2).performClick()
        // Rebinding and a new layout show that each row's check comes from the stored state per
        // position, not from the reused view.
        checks.adapter!!.notifyDataSetChanged()
        checks.layout(0, 0, 1000, 5000)
        assertEquals(listOf(1 to true, 2 to true, 2 to false), changes)
        assertEquals(listOf(false, true, false), (0..2).map { box(it).isChecked })
    }

    @Test
    fun selectionReportsEachToggledItem() {
        val selection = A2BSelection(context)
        val reported = mutableListOf<A2BSelection.Item>()
        // Mars starts checked, and Earth starts unchecked.
        selection.setItems(listOf(A2BSelection.Item("Earth", false), A2BSelection.Item("Mars", true)))
        selection.setListener { reported += it }
        val options = selection.findViewById<ViewGroup>(R.id.selection_flexbox)
        assertTrue((options.getChildAt(1) as A2BOption).isChecked)
        (options.getChildAt(0) as A2BOption).getChildAt(0).performClick()
        (options.getChildAt(1) as A2BOption).getChildAt(0).performClick()
        // Each click reports the item with its new state: Earth turns on, Mars turns off.
        assertEquals(listOf(A2BSelection.Item("Earth", true), A2BSelection.Item("Mars", false)), reported)
    }

    @Test
    fun multiSelectionDropsTheOldestAtItsLimitAndKeepsARequiredLastChoice() {
        val widget = MultiSelectionWidget(context)
        // Gives the widget a parent before it renders.
        FrameLayout(context).addView(widget)
        val items = listOf("window", "aisle", "table").map { SelectionItem(it.uppercase(), it) }
        // Going by the asserts, "aisle" starts selected, at most 2 options stay checked, and the
        // last checked option cannot be cleared.
        widget.render(MultiSelectionWidgetModel("Seat", "seat", items, "aisle", 2, true))
        val options = widget.findViewById<ViewGroup>(R.id.widget_selection_container_items)
        fun option(i: Int) = options.getChildAt(i) as A2BOption
        assertEquals(listOf(false, true, false), (0..2).map { option(it).isChecked })

        option(1).performClick()
        // aisle was the only choice, so the click leaves it checked.
        assertTrue("a required field keeps its only choice", option(1).isChecked)
        option(0).performClick()
        option(2).performClick()
        // window joins aisle; then table reaches the limit of 2 and drops the oldest, aisle, which
        // leaves window and table.
        assertEquals(listOf(true, false, true), (0..2).map { option(it).isChecked })
        // With two options checked, the value given is "window".
        assertEquals("window", widget.currentValue.value)
        assertTrue(widget.validate())

        // Setting a value from outside checks only the matching option.
        widget.setCurrentValue("table")
        assertEquals(listOf(false, false, true), (0..2).map { option(it).isChecked })
        // A value with no matching option leaves every option unchecked, and the key stays the
        // same.
        widget.setCurrentValue("unknown")
        assertFalse(option(0).isChecked)
        assertEquals("seat", widget.currentValue.key)
    }

    @Test
    fun anOptionalMultiSelectionWithItsOnlyChoiceDroppedHasAnEmptyValue() {
        val widget = MultiSelectionWidget(context)
        FrameLayout(context).addView(widget)
        // Here one option starts selected, with a limit of 1 and not required, so its choice may
        // be dropped.
        widget.render(MultiSelectionWidgetModel("Meal", "meal", listOf(SelectionItem("VEG", "veg")), "veg", 1, false))

        (widget.findViewById<ViewGroup>(R.id.widget_selection_container_items).getChildAt(0) as A2BOption).performClick()
        // Unchecking the only choice of an optional field leaves an empty value.
        assertEquals("", widget.currentValue.value)
    }
}
