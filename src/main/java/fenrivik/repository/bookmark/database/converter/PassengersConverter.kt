/*
 * Stores the passenger list as a JSON array through Gson and reads it back as a list.
 * PassengerEntity's serialized names become the JSON keys.
 */
package fenrivik.repository.bookmark.database.converter

import androidx.room.TypeConverter

import com.google.gson.Gson

import fenrivik.repository.bookmark.entity.PassengerEntity

class PassengersConverter(val gson: Gson = Gson()) {

    @TypeConverter
    fun getPassengerEntityList(json: String): List<PassengerEntity> {
        return gson.fromJson(json, Array<PassengerEntity>::class.java).toList()
    }

    @TypeConverter
    fun getPassengerEntityListAsString(list: List<PassengerEntity>?): String {
        return gson.toJson(list)
    }
}
