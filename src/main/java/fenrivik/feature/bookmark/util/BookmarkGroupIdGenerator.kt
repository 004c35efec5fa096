package fenrivik.feature.bookmark.util

import fenrivik.model.SearchStateModel

/**
 * Generates IDs grouping bookmarks by the [SearchStateModel].
 */
interface BookmarkGroupIdGenerator {

    /**
     * Generates ID for a bookmarks group based on selected search state.
     *
     * @param searchState State of the user selection.
     * @return group ID that will be used to group stored bookmarks.
     */
    fun getGroupId(searchState: SearchStateModel): String

}
