/*
 * Shows a fixed number of identical placeholder rows, each inflated from the placeholder layout,
 * with no data bound to them.
 */
package fenrivik.feature.search.results.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fenrivik.feature.search.results.R

internal class PlaceholderAdapter(
    val context: Context,
    val size: Int
) : RecyclerView.Adapter<PlaceholderViewHolder>() {

    /**
     * Built on first use, so no inflater exists until the first row is created.
     */
    val inflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaceholderViewHolder = inflater.inflate(
        R.layout.item_search_result_placeholder,
        parent,
        false
    ).run {
        PlaceholderViewHolder(this)
    }

    /**
     * The count is fixed at construction and cannot change afterwards.
     */
    override fun getItemCount() = size

    /**
     * Left empty because placeholder rows carry no data.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {}
}
