/*
 * Builds RecyclerView adapters for fixed-size lists of component rows. Callers give a row count, a
 * bind callback that fills a row for a position, and a click or check callback. Binding rows
 * report taps on one chosen view by position. Compound rows keep a checked flag per position in
 * the adapter, and the radio variants share one random group and clear the other flags when a row
 * is checked.
 */
package fenrivik.components

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import fenrivik.components.internal.A2BCompoundRich
import fenrivik.designcomponents.R
import fenrivik.designcomponents.databinding.LayoutListItemBinding
import fenrivik.designcomponents.databinding.LayoutListItemWithActionBinding
import java.util.UUID

class BindingViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)

class CompoundRichViewHolder<T : A2BCompoundRich>(val view: T) : RecyclerView.ViewHolder(view)

/**
 * Draws a divider between rows, inset from the start by the given dimension.
 */
fun RecyclerView.addItemsDivider(@DimenRes startPadding: Int? = null) {
    /**
     * null means no inset. A dimension is converted to whole pixels, so 16dp on a density-2 screen
     * gives 32.
     */
    val inset = startPadding?.let { resources.getDimensionPixelSize(it) } ?: 0
    /**
     * The inset is on the left edge only, in pixels.
     */
    val divider = InsetDrawable(ContextCompat.getDrawable(context, R.drawable.divider_horizontal), inset, 0, 0, 0)
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(divider) })
}

/**
 * The whole row is the click target.
 */
fun createListAdapter(size: Int, onClick: (Int) -> Unit, bind: (LayoutListItemBinding, Int) -> Unit) =
    createBindingAdapter(size, LayoutListItemBinding::inflate, { it.root }, onClick, bind)

/**
 * onClicked gets the position of the row whose action was tapped.
 */
fun createListWithActionsAdapter(size: Int, onClicked: (Int) -> Unit, bind: (LayoutListItemWithActionBinding, Int) -> Unit) =
    createBindingAdapter(size, LayoutListItemWithActionBinding::inflate, { it.listItemAction }, onClicked, bind)

/**
 * Any number of rows may be checked, and onChecked hears each change with its position and new
 * state.
 */
fun createListWithCheckboxAdapter(size: Int, onChecked: (Int, Boolean) -> Unit, bind: (A2BListItemWithCheckbox, Int) -> Unit) =
    createCompoundAdapter(size, ::A2BListItemWithCheckbox, false, onChecked, bind)

fun createListWithCheckboxAndLabelAdapter(size: Int, onChecked: (Int, Boolean) -> Unit, bind: (A2BListItemWithCheckboxAndLabel, Int) -> Unit) =
    createCompoundAdapter(size, ::A2BListItemWithCheckboxAndLabel, false, onChecked, bind)

fun createListWithSwitchAdapter(size: Int, onChecked: (Int, Boolean) -> Unit, bind: (A2BListItemWithSwitch, Int) -> Unit) =
    createCompoundAdapter(size, ::A2BListItemWithSwitch, false, onChecked, bind)

/**
 * One row at most is selected; onSelected gets its position.
 */
fun createListWithRadiobuttonAdapter(size: Int, onSelected: (Int) -> Unit, bind: (A2BListItemWithRadioButton, Int) -> Unit) =
    createCompoundAdapter(size, ::A2BListItemWithRadioButton, true, { position, checked -> if (checked) onSelected(position) }, bind)

/**
 * Unchecks are filtered out, so onSelected hears only the row that became checked.
 */
fun createListWithRadiobuttonAndLabelAdapter(size: Int, onSelected: (Int) -> Unit, bind: (A2BListItemWithRadioButtonAndLabel, Int) -> Unit) =
    createCompoundAdapter(size, ::A2BListItemWithRadioButtonAndLabel, true, { position, checked -> if (checked) onSelected(position) }, bind)

private fun <T : ViewBinding> createBindingAdapter(
    size: Int,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    clickable: (T) -> View,
    onClick: (Int) -> Unit,
    bind: (T, Int) -> Unit
) = object : RecyclerView.Adapter<BindingViewHolder<T>>() {
    // size is fixed when the adapter is built, so a different count needs a new adapter.
    override fun getItemCount() = size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            // The position is read at click time, not captured at creation, so one listener serves
            // every position this holder is bound to.
            clickable(binding).setOnClickListener { onClick(adapterPosition) }
        }

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) = bind(holder.binding, position)
}

/**
 * Keeps each row's checked state, so recycled rows show their own. With single, the rows share a
 * group and checking one unchecks the others.
 */
private fun <T : A2BCompoundRich> createCompoundAdapter(
    size: Int,
    create: (Context) -> T,
    single: Boolean,
    onChecked: (Int, Boolean) -> Unit,
    bind: (T, Int) -> Unit
) = object : RecyclerView.Adapter<CompoundRichViewHolder<T>>() {
    // One checked flag per position, all false at first. Rows are recycled, so this array holds
    // the state, not the views.
    private val checked = BooleanArray(size)
    // A random id unique to this adapter, shared by all its rows when single is set, and null
    // otherwise.
    private val groupId = if (single) UUID.randomUUID().toString() else null

    override fun getItemCount() = size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CompoundRichViewHolder(create(parent.context).apply { group = groupId })

    override fun onBindViewHolder(holder: CompoundRichViewHolder<T>, position: Int) {
        // The old listener is detached first, so restoring the state and running bind below are
        // not reported as user changes.
        holder.view.listener = {}
        holder.view.isChecked = checked[position]
        // bind runs after the state is restored and before the new listener is attached, so
        // anything it sets is not reported either.
        bind(holder.view, position)
        // Example with single and three rows, row 1 checked: checking row 2 clears the array and
        // then sets checked[2], so row 1 shows unchecked when it is next bound.
        holder.view.listener = { isChecked ->
            if (single && isChecked) checked.fill(false)
            checked[holder.adapterPosition] = isChecked
            onChecked(holder.adapterPosition, isChecked)
        }
    }
}
