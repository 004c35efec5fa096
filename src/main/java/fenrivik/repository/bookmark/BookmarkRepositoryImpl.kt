/*
 * Implements BookmarkRepository over a bookmark DAO. A BookmarkMapper built with the currency
 * repository converts models to their stored form and converts stored results back to models.
 * Every method suspends on a single DAO call.
 */
package fenrivik.repository.bookmark

import android.content.Context
import fenrivik.model.BookmarkModel
import fenrivik.repository.bookmark.database.BookmarkDao
import fenrivik.repository.bookmark.database.BookmarkDatabase
import fenrivik.repository.bookmark.database.BookmarkDatabaseImpl
import fenrivik.repository.bookmark.mapper.BookmarkMapper
import fenrivik.repository.currency.CurrencyRepository

/**
 * The database default is evaluated only when no database is passed, so a supplied one skips
 * BookmarkDatabaseImpl.getInstance.
 */
internal class BookmarkRepositoryImpl(
    context: Context,
    currencyRepository: CurrencyRepository,
    database: BookmarkDatabase = BookmarkDatabaseImpl.getInstance(context)
) : BookmarkRepository {

    private val bookmarksDao: BookmarkDao = database.bookmarksDao()
    private val bookmarkMapper = BookmarkMapper(currencyRepository)

    override suspend fun getBookmarksCount(): Int {
        return bookmarksDao.getCount()
    }

    /**
     * Succeeds when the insert result is zero or more, so a result of -1 reports failure.
     */
    override suspend fun addBookmark(model: BookmarkModel): Boolean =
        bookmarksDao.insert(bookmarkMapper.map(model)) >= 0


    /**
     * Deletes by the model's id alone and is true only when the DAO reports exactly 1, so 0 or 2
     * give false.
     */
    override suspend fun removeBookmark(model: BookmarkModel): Boolean =
        bookmarksDao.delete(model.id) == 1


    override suspend fun getAllBookmarks(): List<BookmarkModel> =
        bookmarkMapper.map(bookmarksDao.getAllBookmarks())

    override suspend fun getBookmarks(id: String): List<BookmarkModel> =
        bookmarkMapper.map(bookmarksDao.getBookmarks(id))

    /**
     * Returns the DAO's result unchanged, without mapping or checking it.
     */
    override suspend fun removeBookmarks(id: String): Int =
        bookmarksDao.deleteBookmarks(id)
}
