/*
 * Builds a spinner adapter over a list of SpinnerItem values and gives any AdapterView a shorter
 * way to react to selections. The adapter resolves each item's string resource through the given
 * context. It uses one layout for the drop-down rows and another for the collapsed spinner.
 */
package fenrivik.feature.search.results.presentation.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.qualarel.fenrivik.base.adapters.BaseSpinnerAdapter
import fenrivik.base.R

fun createSpinnerAdapter(context: Context, items: List<SpinnerItem>) =
        object : BaseSpinnerAdapter<SpinnerItem>(context) {
            // Count and items are read from the captured list on each call, not from a copy.
            override fun getCount() = items.size

            override fun getItem(i: Int) = items[i]

            override fun getDropDownView(i: Int, view: View?, parent: ViewGroup): View {
                // Both views go through the base class's getLayoutView, which differs only by the
                // layout passed in.
                return getLayoutView(i, view, parent, R.layout.sort_spinner_layout)
            }

            override fun getView(i: Int, view: View?, parent: ViewGroup): View {
                return getLayoutView(i, view, parent, R.layout.spinner_item_dark)
            }

            // The label is looked up on every call, so it follows the context's current resources.
            override fun getDisplayName(i: Int) = context.getString(items[i].displayLabelRes)
        }

/**
 * Calls listener with the position of each item the user selects.
 */
fun AdapterView<*>.setSelectionListener(listener: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = listener(position)

        // Left empty: losing the selection never reaches the listener.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
