package fenrivik.feature.bookmark.screen.presentation.group.adapter

import androidx.recyclerview.widget.DiffUtil
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

/**
 * A group keeps its id across updates; any other change rebinds its card.
 */
class BookmarkGroupCallback : DiffUtil.ItemCallback<BookmarkGroupModel>() {
    override fun areItemsTheSame(oldItem: BookmarkGroupModel, newItem: BookmarkGroupModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BookmarkGroupModel, newItem: BookmarkGroupModel) = oldItem == newItem
}
