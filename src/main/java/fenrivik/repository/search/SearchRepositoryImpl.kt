/*
 * Stores the latest search and a capped, newest-first history of searches as JSON strings in
 * private shared preferences. saveLast timestamps the entity, merges it into the decoded history,
 * sorts and trims it, then writes both keys in one inTransaction block; the retrieve methods
 * decode those keys and map them back to models.
 */
package fenrivik.repository.search

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import fenrivik.extension.inTransaction
import fenrivik.model.SearchModel

import org.aaronhe.threetengson.LocalDateConverter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

internal class SearchRepositoryImpl(private val context: Context) : SearchRepository {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("repository_search", Context.MODE_PRIVATE)
    }

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
            .create()
    }

    override fun retrieveLast(): SearchModel? {
        return readLast()?.let(SearchMapper::entityToModel)
    }

    override fun retrieveAll(): List<SearchModel> {
        return readList().map(SearchMapper::entityToModel)
    }

    override fun saveLast(search: SearchModel) {
        // Add the search to the list and trim it to maximal size,
        // so we always have the most recent results.
        val entity = SearchMapper.modelToEntity(search)
        // The timestamp is the sort key for the history, so it must be set before the list is
        // sorted.
        entity.createdAt = Instant.now()

        var entities = readList().toMutableList()
        entities.add(entity)

        // Sorting newest first puts entries with a null createdAt last, since Kotlin orders null
        // below any value.
        if (entities.size > 1) {
            entities.sortByDescending(SearchEntity::createdAt)
        }
        // With 10 entries already stored, adding one gives 11; after the sort, subList(0, 10)
        // keeps the ten newest and drops the oldest.
        if (entities.size >= MAX_LIST_SIZE) {
            entities = entities.subList(0, MAX_LIST_SIZE)
        }

        preferences.inTransaction {
            // Save the latest search, and the updated list with all past searches
            putString(PREF_KEY_LAST_SEARCH, gson.toJson(entity))
            putString(PREF_KEY_SEARCH_LIST, gson.toJson(entities))
        }
    }

    fun readLast(): SearchEntity? {
        val json = preferences.getString(PREF_KEY_LAST_SEARCH, null)
        // A missing key returns null, which retrieveLast passes through as no last search.
        return json?.let { gson.fromJson(it, SearchEntity::class.java) }
    }

    fun readList(): List<SearchEntity> {
        val json = preferences.getString(PREF_KEY_SEARCH_LIST, null)
        if (json.isNullOrBlank()) return emptyList()

        val type = object : TypeToken<List<SearchEntity>>() {}.type
        return gson.fromJson<List<SearchEntity>>(json, type)
    }

    companion object {
        private const val MAX_LIST_SIZE = 10 

        private const val PREF_KEY_LAST_SEARCH = "search_last"
        private const val PREF_KEY_SEARCH_LIST = "search_list"
    }
}
