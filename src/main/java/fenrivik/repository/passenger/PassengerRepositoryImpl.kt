/*
 * Keeps the passenger list as one JSON string in private shared preferences and converts it to and
 * from models through the passenger mapper. Reads decode the whole list and saves overwrite it, so
 * each save replaces every stored passenger.
 */
package fenrivik.repository.passenger

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import fenrivik.extension.inTransaction
import fenrivik.model.PassengerModel

import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime

internal class PassengerRepositoryImpl(private val context: Context) : PassengerRepository {

    private val preferences by lazy {
        context.getSharedPreferences("repository_passenger", Context.MODE_PRIVATE)
    }

    /**
     * The OffsetDateTime converter lets createdAt round-trip through JSON.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        .create()

    override fun initialize() {
        if (retrieve().isEmpty()) {
            save(listOf(PassengerModel.createDefaultPassenger()))
        }
    }

    override fun retrieve(): List<PassengerModel> {
        val json = preferences.getString(PREF_KEY_PASSENGERS, null)
        // A missing or blank value yields an empty list, which initialize treats as needing the
        // default passenger.
        if (json.isNullOrBlank()) return emptyList()

        // TypeToken keeps the element type that erasure would lose on List.
        val type = object : TypeToken<List<PassengerEntity>>() {}.type
        val entities = gson.fromJson<List<PassengerEntity>>(json, type)
        return entities.map(::entityToModel)
    }

    override fun save(passengers: List<PassengerModel>) {
        val entities = passengers.map(::modelToEntity)
        preferences.inTransaction {
            putString(PREF_KEY_PASSENGERS, gson.toJson(entities))
        }
    }

    companion object {
        private const val PREF_KEY_PASSENGERS = "passengers"
    }
}
