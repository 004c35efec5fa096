/*
 * Backs a RecyclerView of bookmark results. Each row is inflated from item_search_result and
 * becomes a BookmarkResultViewHolder, which receives both callbacks unchanged. Item diffing is
 * left to CountryListDiffCallback through ListAdapter.
 */
package fenrivik.feature.bookmark.screen.presentation.results.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import fenrivik.feature.bookmark.screen.R
import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel

class BookmarkResultAdapter(
    private val context: Context,
    private val onBookmarkResultSelect: (BookmarkResultModel) -> Unit,
    private val onBookmarkChanged: (Int, BookmarkResultModel) -> Unit
) : ListAdapter<BookmarkResultModel, BookmarkResultViewHolder>(CountryListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkResultViewHolder {
        return BookmarkResultViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_search_result, parent,
                false),
            onBookmarkResultSelected = onBookmarkResultSelect,
            onBookmarkChanged = onBookmarkChanged
        )
    }

    override fun onBindViewHolder(holder: BookmarkResultViewHolder, position: Int) {
        // The holder keeps the model passed here for its click listeners. Because holders are
        // reused, a click reports the model bound most recently.
        getItem(position).let { holder.render(it) }
    }
}
