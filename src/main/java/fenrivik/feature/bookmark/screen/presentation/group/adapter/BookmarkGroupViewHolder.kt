/*
 * Binds one bookmark group card. render stores the model, fills the four text labels, then dims
 * and relabels the card when the group is not valid. Click listeners are set once in init and read
 * the item field only when clicked. So render must run before any click, or reading the lateinit
 * item throws.
 */
package fenrivik.feature.bookmark.screen.presentation.group.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenrivik.extension.setVisible
import fenrivik.feature.bookmark.screen.R
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

class BookmarkGroupViewHolder(
    private val view: View,
    private val onRemoveGroupAction: (BookmarkGroupModel) -> Unit,
    private val onViewBookmarksAction: (BookmarkGroupModel) -> Unit,
    private val onNewSearchAction: (BookmarkGroupModel) -> Unit,
    private val onRepeatSearchAction: (BookmarkGroupModel) -> Unit,
    private val onGroupCardClicked: (Int, BookmarkGroupModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Replaced on every render, so the listeners always act on the model bound most recently.
     */
    private lateinit var item: BookmarkGroupModel

    /**
     * Each view is looked up on first use. init touches the delete icon and both buttons, so those
     * lookups happen at construction.
     */
    private val deleteIcon by lazy { view.findViewById<View>(R.id.item_bookmark_group_delete_icon) }
    private val destinationLabel by lazy { view.findViewById<TextView>(R.id.item_bookmark_group_destination) }
    private val datesLabel by lazy { view.findViewById<TextView>(R.id.item_bookmark_group_dates) }
    private val bookmarksCountLabel by lazy { view.findViewById<TextView>(R.id.item_bookmark_group_bookmarks_count) }
    private val passengersCountLabel by lazy { view.findViewById<TextView>(R.id.item_bookmark_group_passengers_count) }
    private val searchResultsButton by lazy { view.findViewById<Button>(R.id.item_bookmark_group_action_search_results) }
    private val viewBookmarksButton by lazy { view.findViewById<View>(R.id.item_bookmark_group_action_view_bookmarks) }
    private val datesExpiredLabel by lazy { view.findViewById<View>(R.id.item_bookmark_group_dates_expired) }

    private val invalidItemAlpha = 0.2f
    private val validItemAlpha = 1.0f

    init {
        deleteIcon.setOnClickListener {
            onRemoveGroupAction.invoke(item)
        }

        // One button serves two actions: a valid group repeats its search, and an invalid one
        // starts a new search. setItemValid changes the button's label to match.
        searchResultsButton.setOnClickListener {
            if (item.isValid) {
                onRepeatSearchAction.invoke(item)
            } else {
                onNewSearchAction.invoke(item)
            }
        }

        viewBookmarksButton.setOnClickListener {
            onViewBookmarksAction.invoke(item)
        }

        itemView.setOnClickListener {
            // adapterPosition is read at click time. It can be RecyclerView.NO_POSITION (-1) while
            // the item is being removed or a layout is pending.
            onGroupCardClicked.invoke(adapterPosition, item)
        }
    }

    fun render(item: BookmarkGroupModel) {
        this.item = item
        destinationLabel.text = item.destination
        datesLabel.text = item.dates
        bookmarksCountLabel.text = item.bookmarksCount.toString()
        passengersCountLabel.text = item.passengersCount.toString()

        setItemValid(item.isValid)
    }

    /**
     * An invalid group gets alpha 0.2 on its labels, a disabled view-bookmarks button and a
     * visible expired label. A valid group resets all three, which matters because holders are
     * recycled between valid and invalid items.
     */
    private fun setItemValid(isValid: Boolean) {
        val validAlpha = if (isValid) validItemAlpha else invalidItemAlpha
        destinationLabel.alpha = validAlpha
        bookmarksCountLabel.alpha = validAlpha
        passengersCountLabel.alpha = validAlpha
        datesLabel.alpha = validAlpha

        viewBookmarksButton.isEnabled = isValid
        datesExpiredLabel.setVisible(isValid.not())

        val resultsTitle =
            if (isValid) R.string.bookmark_group_item_to_search_results else R.string.bookmark_group_item_new_search
        searchResultsButton.text = itemView.context.getString(resultsTitle)

    }

}
