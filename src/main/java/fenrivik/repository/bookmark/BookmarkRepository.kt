/*
 * Defines suspending bookmark storage operations: counting, adding, removing one, listing all, and
 * fetching or deleting the bookmarks that match a string id.
 */
package fenrivik.repository.bookmark

import fenrivik.model.BookmarkModel

interface BookmarkRepository {
    suspend fun getBookmarksCount(): Int
    suspend fun addBookmark(model: BookmarkModel): Boolean
    suspend fun removeBookmark(model: BookmarkModel): Boolean
    suspend fun getAllBookmarks(): List<BookmarkModel>
    suspend fun getBookmarks(id: String): List<BookmarkModel>
    suspend fun removeBookmarks(id: String): Int
}
