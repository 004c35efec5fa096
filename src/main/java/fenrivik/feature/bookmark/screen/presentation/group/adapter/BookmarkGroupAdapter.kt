/*
 * Shows bookmark groups in a RecyclerView with one inflated card per BookmarkGroupModel. Lists
 * come in through ListAdapter.submitList and are diffed with BookmarkGroupCallback. Each view
 * holder receives the five callbacks supplied by the caller.
 */
package fenrivik.feature.bookmark.screen.presentation.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import fenrivik.feature.bookmark.screen.R
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

class BookmarkGroupAdapter(
    private val context: Context,
    private val onRemoveGroupAction: (BookmarkGroupModel) -> Unit,
    private val onViewBookmarksAction: (BookmarkGroupModel) -> Unit,
    private val onNewSearchAction: (BookmarkGroupModel) -> Unit,
    private val onRepeatSearchAction: (BookmarkGroupModel) -> Unit,
    private val onGroupCardClicked: (Int, BookmarkGroupModel) -> Unit
) : ListAdapter<BookmarkGroupModel, BookmarkGroupViewHolder>(BookmarkGroupCallback()) {

    /**
     * The callbacks are handed over once, when the holder is created. A recycled holder keeps
     * them, and only its model changes on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkGroupViewHolder {
        return BookmarkGroupViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_bookmark_group, parent, false),
            onRemoveGroupAction,
            onViewBookmarksAction,
            onNewSearchAction,
            onRepeatSearchAction,
            onGroupCardClicked
        )
    }

    override fun onBindViewHolder(holder: BookmarkGroupViewHolder, position: Int) {
        holder.render(getItem(position))
    }

}
