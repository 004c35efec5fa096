/*
 * Stores an OffsetDateTime as its ISO-8601 text with the offset included and parses it back, and
 * null stays null in both directions.
 */
package fenrivik.repository.bookmark.database.converter

import androidx.room.TypeConverter

import org.threeten.bp.OffsetDateTime

class OffsetDateTimeConverter {

    @TypeConverter
    fun getOffsetDateTime(text: String?): OffsetDateTime? = text?.let {
        OffsetDateTime.parse(text)
    }

    @TypeConverter
    fun getOffsetDateTimeAsString(time: OffsetDateTime?): String? = time?.toString()

}
