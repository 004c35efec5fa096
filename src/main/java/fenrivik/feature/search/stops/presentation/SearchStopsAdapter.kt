/*
 * Shows titles and stops in one list, picks a row type for each item and hands stop clicks to the
 * listener.
 */
package fenrivik.feature.search.stops.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class SearchStopsAdapter(
    val listener: ((SearchStopsListItem.Stop) -> Unit)
) : ListAdapter<SearchStopsListItem, SearchStopsListViewHolder>(SearchStopsDiffCallback()) {

    // View types: 0 = title row, 1 = stop row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchStopsListViewHolder =
        when (viewType) {
            0 -> SearchStopsListViewHolder.TitleViewHolder(parent)
            // The listener is bound once when the holder is created, and the holder reports
            // whichever stop it rendered last.
            1 -> SearchStopsListViewHolder.StopViewHolder(parent, listener)
            else -> error("Unexpected view type: $viewType")
        }

    override fun onBindViewHolder(holder: SearchStopsListViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is SearchStopsListItem.Title -> (holder as SearchStopsListViewHolder.TitleViewHolder).render(item.textResId)
            is SearchStopsListItem.Stop -> (holder as SearchStopsListViewHolder.StopViewHolder).render(item)
        }
    }

    /**
     * Must return only codes that onCreateViewHolder accepts, or row creation fails with an error.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is SearchStopsListItem.Title -> 0
            is SearchStopsListItem.Stop -> 1
        }
}
