/*
 * Stores a Duration as whole minutes, so parts smaller than a minute are dropped and 90 seconds is
 * saved as 1.
 */
package fenrivik.repository.bookmark.database.converter

import androidx.room.TypeConverter

import org.threeten.bp.Duration

class DurationConverter {

    @TypeConverter
    fun getDuration(minutes: Long?): Duration? = minutes?.let {
        Duration.ofMinutes(it)
    }

    @TypeConverter
    fun getDurationAsLong(duration: Duration?): Long? = duration?.toMinutes()

}
