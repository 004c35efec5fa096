/*
 * Renders search results mixed with ad rows in a RecyclerView. setItems diffs the new list against
 * the current one by item id and by equality, dispatches the updates, then keeps the new list, so
 * ids must be unique and stay the same for the same item. When a search item's bookmark flag
 * changed, the diff yields a BookmarkChanged payload, and the payload bind rerenders that row with
 * bookmarkChanged set instead of doing a full rebind. Selection and bookmark clicks go to the
 * callbacks given at construction.
 */
package fenrivik.feature.search.results.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fenrivik.feature.search.results.R
import fenrivik.model.SearchResultModel
import fenrivik.widget.ad.AdViewHolder

internal class SearchResultsAdapter(
    val context: Context,
    val onSearchResultSelected: (SearchResultModel, position: Int) -> Unit,
    val onSearchResultBookmarked: (SearchResultModel) -> Unit,
    val isBookmarkVisible: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<SearchResultsItem> = emptyList()

    init {
        // Stable ids let RecyclerView match rows across updates, which relies on getItemId
        // returning the same id for the same item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    /**
     * Search items are view type 0 and ads are type 1, and onCreateViewHolder must use the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SearchResultsItem.SearchItem -> 0
        is SearchResultsItem.Ad -> 1
    }

    fun setItems(items: List<SearchResultsItem>) {
        // The diff runs synchronously on the calling thread over both full lists.
        val diffUtilResult = DiffUtil.calculateDiff(DiffUtilCallback(this.items, items))
        diffUtilResult.dispatchUpdatesTo(this)
        this.items = items
    }

    override fun getItemCount() = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false)
                .let { SearchResultsViewHolder(it, onSearchResultSelected, onSearchResultBookmarked) }

            1 -> AdViewHolder(parent)

            else -> throw IllegalArgumentException("Unknown itemType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose the holder type from this same item.
        when (val item = items[position]) {
            is SearchResultsItem.SearchItem -> (holder as SearchResultsViewHolder).render(
                searchResultModel = item.searchResult,
                isCheapest = item.isCheapest,
                isFastest = item.isFastest,
                isRecommended = item.isRecommended,
                isBookmarkVisible = isBookmarkVisible
            )
            is SearchResultsItem.Ad -> (holder as AdViewHolder).render(item.adStateHolder)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the super call does a full bind through the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Only the first payload is read. A BookmarkChanged payload rerenders the row with
        // bookmarkChanged = true, and any other payload leaves the row unchanged.
        val payload = payloads.first()
        if (payload is BookmarkChanged) {
            (holder as? SearchResultsViewHolder)?.render(
                searchResultModel = payload.model.searchResult,
                isCheapest = payload.model.isCheapest,
                isFastest = payload.model.isFastest,
                isRecommended = payload.model.isRecommended,
                isBookmarkVisible = isBookmarkVisible,
                bookmarkChanged = true
            )
        }
    }

    private class DiffUtilCallback(
        private val oldItems: List<SearchResultsItem>,
        private val newItems: List<SearchResultsItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The same id means the same row, even when its content has changed.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses the items' equals, so a changed bookmark flag makes the contents differ, and
            // DiffUtil then asks getChangePayload.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        // Only a changed bookmark state on two search items yields a partial-update payload.
        override fun getChangePayload(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Any? {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Ads and items that changed type return null, which makes DiffUtil fall back to a
            // full rebind of that row.
            if (oldItem::class != newItem::class || oldItem::class != SearchResultsItem.SearchItem::class) {
                return null
            }
            oldItem as SearchResultsItem.SearchItem
            newItem as SearchResultsItem.SearchItem

            val oldSearchResult = oldItem.searchResult
            val newSearchResult = newItem.searchResult

            return when {
                // For example, an item whose isBookmarked goes from false to true yields
                // BookmarkChanged(newItem), while a change to any other field alone yields null.
                oldSearchResult.isBookmarked != newSearchResult.isBookmarked -> BookmarkChanged(newItem)
                else -> return null
            }
        }
    }
}
