package fenrivik.feature.bookmark.screen.presentation.results.adapter

import androidx.recyclerview.widget.DiffUtil
import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel

/**
 * A bookmark keeps its id across updates; a change of selection or content rebinds its row.
 */
class CountryListDiffCallback : DiffUtil.ItemCallback<BookmarkResultModel>() {
    override fun areItemsTheSame(oldItem: BookmarkResultModel, newItem: BookmarkResultModel) =
        oldItem.bookmark.id == newItem.bookmark.id

    override fun areContentsTheSame(oldItem: BookmarkResultModel, newItem: BookmarkResultModel) = oldItem == newItem
}
