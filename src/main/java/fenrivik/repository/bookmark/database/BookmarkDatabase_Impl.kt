/*
 * Opens the bookmark database as a single `bookmarks` table at schema version 1, creating the
 * table when the file is new. Each opened connection is handed to the invalidation tracker, and
 * one DAO is exposed. clearAllTables empties the table inside a transaction.
 */
package fenrivik.repository.bookmark.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The class Room's compiler makes for BookmarkDatabase; Room.databaseBuilder loads it by this name.
 */
internal class BookmarkDatabase_Impl : BookmarkDatabase() {

    /**
     * One DAO per database instance, built on the first bookmarksDao call.
     */
    private val bookmarkDao by lazy { BookmarkDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 passed to Delegate is the schema version that RoomOpenHelper checks against the
        // file.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // id is the primary key, and search_return_on is the only column that may hold
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `departure_at` TEXT NOT NULL, `departure_name` TEXT NOT NULL, `arrive_at` TEXT NOT NULL, `arrive_name` TEXT NOT NULL, `price_amount` INTEGER NOT NULL, `price_currency_code` TEXT NOT NULL, `changeovers` INTEGER NOT NULL, `transport_types` TEXT NOT NULL, `carrier_logos` TEXT NOT NULL, `co2_emissions` INTEGER NOT NULL, `co2_emission_category_name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `is_outgoing` INTEGER NOT NULL, `search_context_id_combo` TEXT NOT NULL, `segment_booking_token_combo` TEXT NOT NULL, `search_departure_id` INTEGER NOT NULL, `search_departure_name` TEXT NOT NULL, `search_departure_type` TEXT NOT NULL, `search_departure_country_code` TEXT NOT NULL, `search_arrival_id` INTEGER NOT NULL, `search_arrival_name` TEXT NOT NULL, `search_arrival_type` TEXT NOT NULL, `search_arrival_country_code` TEXT NOT NULL, `search_departure_on` TEXT NOT NULL, `search_return_on` TEXT, `search_passengers` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `bookmarks`")
            }

            // Runs the callbacks added on the database builder once the table exists. mCallbacks
            // may be null, hence the safe call.
            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // The connection is stored and the tracker set up before the builder callbacks run, so
            // those callbacks see a ready database.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }
        }, "de90d168e6ab5cbfc414dac993f41160", "de90d168e6ab5cbfc414dac993f41160")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Watches only the bookmarks table, with no shadow tables or views.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(), HashMap(), "bookmarks")

    override fun clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `bookmarks`")
            setTransactionSuccessful()
        } finally {
            // Running endTransaction in finally rolls the delete back when it throws, because
            // setTransactionSuccessful is then skipped.
            endTransaction()
        }
    }

    override fun bookmarksDao(): BookmarkDao = bookmarkDao
}
