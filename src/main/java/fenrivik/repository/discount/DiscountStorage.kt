/*
 * Persists the discount list and the last-update day in private SharedPreferences, with the list
 * serialised as Gson JSON. Each setter writes through inTransaction. Both getters re-read
 * preferences on every access, and the list is parsed again each time.
 */
package fenrivik.repository.discount

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fenrivik.extension.inTransaction

class DiscountStorage(appContext: Context, private val gson: Gson) {

    private val preferences =
            appContext.getSharedPreferences("repository_discount", Context.MODE_PRIVATE)

    var lastUpdatedDate: String
        get() = preferences.getString(KEY_LAST_UPDATE_DAY, "") ?: ""
        set(value) {
            preferences.inTransaction {
                putString(KEY_LAST_UPDATE_DAY, value)
            }
        }

    var discounts: List<DiscountEntity>
        get() = getDiscountsInternal()
        set(value) {
            preferences.inTransaction {
                putString(KEY_DISCOUNT_LIST, gson.toJson(value))
            }
        }

    fun getDiscountsInternal(): List<DiscountEntity> {
        val encoded = preferences.getString(KEY_DISCOUNT_LIST, null)
        // A missing or blank entry yields an empty list and skips parsing.
        if (encoded.isNullOrBlank()) {
            return listOf()
        }

        // TypeToken keeps the generic element type, so Gson builds DiscountEntity objects rather
        // than untyped maps.
        val type = object : TypeToken<List<DiscountEntity>>() {}.type
        return gson.fromJson(encoded, type)
    }

    companion object {
        private const val KEY_LAST_UPDATE_DAY = "last_update_day"
        private const val KEY_DISCOUNT_LIST = "discount_list"
    }
}
