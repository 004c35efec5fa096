/*
 * Turns a bookmark result into a row. The click listeners are registered once, when the holder is
 * created. render() then stores the current model and passes its display data to
 * BaseResultsViewHolder.
 */
package fenrivik.feature.bookmark.screen.presentation.results.adapter

import android.view.View
import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel
import fenrivik.widget.search.result.item.BaseResultsViewHolder
import fenrivik.widget.search.result.item.ResultViewHolderModel

class BookmarkResultViewHolder(
    view: View,
    private val onBookmarkResultSelected: (BookmarkResultModel) -> Unit,
    private val onBookmarkChanged: (Int, BookmarkResultModel) -> Unit
) : BaseResultsViewHolder(view) {

    /**
     * Set by render() before the row is shown, so the listeners registered in init read the bound
     * model and not a stale one.
     */
    private lateinit var model: BookmarkResultModel

    init {
        view.setOnClickListener {
            onBookmarkResultSelected.invoke(model)
        }

        // The emissions control reports the same selection as a tap on the whole row.
        setEmissionsClickListener {
            onBookmarkResultSelected.invoke(model)
        }

        setBookmarkClickListener {
            // adapterPosition is read at click time. It gives the row's current position, not the
            // position it had when it was bound.
            onBookmarkChanged.invoke(adapterPosition, model)
        }
    }

    fun render(bookmarkResultModel: BookmarkResultModel) {
        model = bookmarkResultModel
        super.render(
            ResultViewHolderModel.fromBookmarks(
                bookmarkResultModel.bookmark,
                bookmarkResultModel.isSelected
            )
        )
    }
}
