/*
 * Room queries on the bookmarks table: a replacing insert, delete by id or by group_id, group
 * lookup, full list and count, all suspending.
 */
package fenrivik.repository.bookmark.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import fenrivik.repository.bookmark.entity.BookmarkEntity

@Dao
interface BookmarkDao {

    /**
     * An entity whose id already exists overwrites that row instead of failing, and the Long
     * returned is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmark: BookmarkEntity): Long

    @Query("DELETE FROM bookmarks WHERE id = :bookmarkId")
    suspend fun delete(bookmarkId: String): Int

    @Query("DELETE FROM bookmarks WHERE group_id = :groupId")
    suspend fun deleteBookmarks(groupId: String): Int

    @Query("SELECT * FROM bookmarks WHERE group_id = :groupId")
    suspend fun getBookmarks(groupId: String): List<BookmarkEntity>

    @Query("SELECT * FROM bookmarks")
    suspend fun getAllBookmarks(): List<BookmarkEntity>

    @Query("SELECT COUNT(*) FROM bookmarks")
    suspend fun getCount(): Int

}
