package fenrivik.feature.bookmark.util

import fenrivik.model.SearchResultModel

/**
 * Generates ID for bookmark item.
 */
interface BookmarkIdGenerator {

    /**
     * Generates ID from bookmarks group ID and search result item model.
     *
     * @param groupId ID of the group that search result belong to.
     * @param model Single search result.
     * @return Generate ID that could be used to uniquely store bookmark.
     */
    fun getBookmarkId(groupId: String, model: SearchResultModel): String
}
