/*
 * Shows a titled row of toggleable options as a form input field and keeps at most
 * model.maxSelection of them selected. render stores the model, builds one option view per item
 * and then selects the default item. It must run before the other calls, because model is
 * lateinit. Each click goes through handleSelection, which keeps the checked state of
 * selectionViews in step with the FIFO queue selectedIndexes. The queue order decides which
 * selection is evicted at the limit and which one currentValue reports.
 */
package fenrivik.widget.dynamicfields.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import fenrivik.components.A2BOption
import fenrivik.extension.animateWithShake
import fenrivik.widget.dynamicfields.InputField
import fenrivik.widget.dynamicfields.InputFieldValue
import fenrivik.widget.dynamicfields.R

import java.util.LinkedList
import java.util.Queue

class MultiSelectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), InputField {

    /**
     * render sets this, and most methods read it.
     */
    lateinit var model: MultiSelectionWidgetModel

    private val labelTitle: TextView by lazy { findViewById<TextView>(R.id.widget_selection_label_title) }
    private val containerSelections: LinearLayout by lazy { findViewById<LinearLayout>(R.id.widget_selection_container_items) }
    private val selectionViews = mutableListOf<A2BOption>()
    /**
     * Holds indexes in the order they were selected. The head is the oldest, so it is both the one
     * evicted and the one reported.
     */
    private val selectedIndexes: Queue<Int> = LinkedList<Int>()

    init {
        inflate(context, R.layout.widget_selection, this)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun render(model: MultiSelectionWidgetModel) {
        this.model = model

        labelTitle.text = model.title

        model.items.forEachIndexed { index, item -> renderSelectionLabel(index, item) }

        // A default key that matches no item throws here. Otherwise the default becomes the first
        // selection.
        val index = model.items.indexOfFirst { it.key == model.defaultSelectedItemKey }
        if (index == -1) throw IllegalStateException("Value is not one of the selection options")
        handleSelection(index)
    }

    /**
     * Reports only the oldest selection, or an empty value when nothing is selected, and throws if
     * render was never called.
     */
    override val currentValue: InputFieldValue
        get() = InputFieldValue(model.key, selectedIndexes.firstOrNull()?.let { model.items[it].key }.orEmpty())

    /**
     * Replaces all selections with the single matching item. A null or unknown key leaves the
     * selection unchanged.
     */
    override fun setCurrentValue(key: String?) {
        if (key == null) return
        val index = model.items.indexOfFirst { it.key == key }
        if (index != -1) {
            clearSelections()
            handleSelection(index)
        }
    }

    override fun validate(): Boolean {
        val valid = if (model.required)
            // A required field is valid with between one and maxSelection selections, for example
            // 1 to 3 when maxSelection is 3. Optional fields always pass.
            selectedIndexes.size in 1..model.maxSelection
        else true

        if (!valid) this.animateWithShake()

        return valid
    }

    fun renderSelectionLabel(index: Int, item: SelectionItem) {
        val option = A2BOption(context).apply {
            title = item.label
            setOnClickListener { handleSelection(index) }
        }

        // Makes the option's first child non-clickable, so taps are not consumed by it and reach
        // the option's listener.
        option.getChildAt(0).isClickable = false
        selectionViews.add(option)
        containerSelections.addView(option)

        val margin_small = context.resources.getDimensionPixelSize(R.dimen.size_small)
        val margin_large = context.resources.getDimensionPixelSize(R.dimen.size_large)

        // The first option gets a large start margin and the last gets a large end margin. Inner
        // options get a small start margin and no end margin.
        val marginStart = if (index == 0) margin_large else margin_small
        val marginEnd = if (index == model.items.lastIndex) margin_large else 0

        (option.layoutParams as LayoutParams).setMargins(marginStart, margin_small, marginEnd, margin_small)
    }

    fun handleSelection(index: Int) {
        val alreadySelected = selectedIndexes.contains(index)
        // A required field never lets its only selection be toggled off.
        if (model.required && alreadySelected && selectedIndexes.size == 1) return

        // At the limit, the oldest selection is dropped to make room for the new one
        if (selectedIndexes.size == model.maxSelection && !alreadySelected)
            // Example: with maxSelection 2 and the queue [0, 3], selecting 5 unchecks 0 and leaves
            // [3, 5].
            selectionViews[selectedIndexes.poll() ?: throw IllegalStateException("Expected Int selectedIndexes.poll()")].toggle()

        selectionViews[index].toggle()

        // Reselecting an item removes it from wherever it sits in the queue and keeps the order of
        // the rest.
        if (alreadySelected) selectedIndexes.remove(index)
        else selectedIndexes.offer(index)
    }

    /**
     * Sets every view to unchecked instead of toggling, so the result does not depend on each
     * view's current state.
     */
    fun clearSelections() {
        selectedIndexes.clear()
        selectionViews.forEach {
            it.isChecked = false
        }
    }
}
