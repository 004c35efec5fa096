/*
 * Shows one carrier's discounts as a radio list in a RecyclerView and keeps track of which one is
 * picked. render sets the title, seeds selectedId from the group and passes the discounts to the
 * inner adapter, which reads the outer selectedId when it binds each row. Checking a row stores
 * its id and calls onDiscountSelected. onUiEvent with NoneSelected clears the id and rebinds every
 * row.
 */
package fenrivik.feature.search.discount.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrivik.components.A2BListItemWithRadioButton
import fenrivik.components.CompoundRichViewHolder
import fenrivik.components.addItemsDivider
import fenrivik.feature.search.discount.R
import fenrivik.feature.search.discount.presentation.DiscountUiEvent
import fenrivik.feature.search.discount.presentation.DiscountUiModel
import fenrivik.model.DiscountModel

class DiscountGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Shared state: the adapter reads and writes it, and DiscountView reads it to build the
     * result. Null means nothing is picked.
     */
    var selectedId: String? = null

    /**
     * Lazy so that the lookups run after init has inflated the layout into this view.
     */
    private val title by lazy { findViewById<TextView>(R.id.discount_group_title) }
    private val container by lazy { findViewById<RecyclerView>(R.id.discount_group_items) }
    private val inflater by lazy { LayoutInflater.from(context) }
    private val discountsAdapter = DiscountGroupAdapter()

    var onDiscountSelected: () -> Unit = {}

    init {
        // Must run before container is touched on the next line, because the lazy lookup needs the
        // inflated children.
        inflater.inflate(R.layout.widget_discount_group, this, true)
        container.addItemsDivider(R.dimen.size_large)
        container.adapter = discountsAdapter
    }

    fun onUiEvent(event: DiscountUiEvent) {
        when (event) {
            // Every other event is ignored.
            DiscountUiEvent.NoneSelected -> discountsAdapter.clearSelection()
            else -> {}
        }
    }

    fun render(group: DiscountUiModel.Group) {
        title.text = group.carrierName
        // Set before setItems so that the rebind checks the row whose id equals the group's
        // selectedId.
        selectedId = group.selectedId
        with(group) {
            carrierName
            discountsAdapter.setItems(discounts)
        }
    }

    inner class DiscountGroupAdapter : RecyclerView.Adapter<CompoundRichViewHolder<A2BListItemWithRadioButton>>() {

        private var items: List<DiscountModel> = emptyList()

        fun setItems(value: List<DiscountModel>) {
            items = value
            notifyDataSetChanged()
        }

        fun clearSelection() {
            selectedId = null
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.count()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CompoundRichViewHolder(A2BListItemWithRadioButton(parent.context))

        override fun onBindViewHolder(holder: CompoundRichViewHolder<A2BListItemWithRadioButton>, position: Int) {
            holder.view.run {
                with(items[position]) {
                    group = carrierId
                    title = name ?: ""
                    subtitle = null
                    // A row is checked only when its id equals the outer selectedId, so after
                    // clearSelection every row binds as unchecked.
                    isChecked = id == selectedId
                    isEnabled = available
                    // Unavailable discounts are disabled and drawn at 40% opacity.
                    alpha = if (available) 1f else 0.4f
                    // Only a check updates selectedId and notifies the owner; unchecking is
                    // ignored.
                    listener = { checked ->
                        if (checked) {
                            selectedId = id
                            onDiscountSelected.invoke()
                        }
                    }
                }
            }
        }

    }
}
