/*
 * Keeps one process-wide BookmarkDatabase, which Room builds on the first getInstance call and
 * which every later call returns.
 */
package fenrivik.repository.bookmark.database

import android.content.Context

import androidx.room.Room

internal abstract class BookmarkDatabaseImpl : BookmarkDatabase() {
    companion object {
        private var instance: BookmarkDatabase? = null

        fun getInstance(context: Context): BookmarkDatabase {
            if (instance == null) {
                // The application context stops the caller's own context from being held, and
                // later calls ignore their context argument.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    BookmarkDatabase::class.java,
                    "bookmarks_db"
                ).build()
            }
            return requireNotNull(instance)
        }
    }
}
