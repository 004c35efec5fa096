/*
 * Declares the Room database holding only the bookmarks table at schema version 1. It registers
 * the four converters that turn the time, duration and list columns into stored strings and
 * numbers.
 */
package fenrivik.repository.bookmark.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import fenrivik.repository.bookmark.database.converter.DurationConverter
import fenrivik.repository.bookmark.database.converter.OffsetDateTimeConverter
import fenrivik.repository.bookmark.database.converter.PassengersConverter
import fenrivik.repository.bookmark.database.converter.StringListConverter
import fenrivik.repository.bookmark.entity.BookmarkEntity

@Database(
    entities = [
        BookmarkEntity::class
    ],
    version = 1
)
@TypeConverters(
    OffsetDateTimeConverter::class,
    DurationConverter::class,
    PassengersConverter::class,
    StringListConverter::class
)
internal abstract class BookmarkDatabase : RoomDatabase() {

    /**
     * Room generates this method's body, which returns the DAO bound to this database.
     */
    internal abstract fun bookmarksDao(): BookmarkDao

}
