/*
 * Stores a list of strings as one JSON array through Gson, such as ["a","b"], and rebuilds the
 * list from that text.
 */
package fenrivik.repository.bookmark.database.converter

import androidx.room.TypeConverter

import com.google.gson.Gson

class StringListConverter(val gson: Gson = Gson()) {

    @TypeConverter
    fun getStringAsStringList(json: String): List<String> {
        return gson.fromJson(json, Array<String>::class.java).toList()
    }

    @TypeConverter
    fun getStringListAsString(list: List<String>?): String {
        return gson.toJson(list)
    }
}
