/*
 * Lets list diffing identify rows by stop id or title text, and compare their contents by value.
 */
package fenrivik.feature.search.stops.presentation

import androidx.recyclerview.widget.DiffUtil

class SearchStopsDiffCallback : DiffUtil.ItemCallback<SearchStopsListItem>() {

    /**
     * Rows of different kinds are never the same, so a title replacing a stop counts as a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(oldItem: SearchStopsListItem, newItem: SearchStopsListItem): Boolean =
            if (oldItem is SearchStopsListItem.Stop && newItem is SearchStopsListItem.Stop) oldItem.id == newItem.id
            else if (oldItem is SearchStopsListItem.Title && newItem is SearchStopsListItem.Title) oldItem.textResId == newItem.textResId
            else false

    /**
     * Uses data class equality, so a stop with the same id but a new name counts as a change.
     */
    override fun areContentsTheSame(oldItem: SearchStopsListItem, newItem: SearchStopsListItem): Boolean =
            oldItem == newItem
}
