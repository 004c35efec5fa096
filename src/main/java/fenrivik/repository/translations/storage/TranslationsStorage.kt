/*
 * Caches each locale's raw translations JSON in the private "translations" SharedPreferences file,
 * keyed by language code.
 */
package fenrivik.repository.translations.storage

import android.content.Context
import android.content.SharedPreferences
import fenrivik.repository.translations.data.AppLocale

internal class TranslationsStorage(context: Context) {

    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("translations", Context.MODE_PRIVATE)
    }

    fun saveTranslations(locale: AppLocale, jsonStr: String) {
        // apply() writes to disk asynchronously, so the write may still be pending when this
        // returns.
        sharedPreferences.edit().putString(getLocaleStorageKey(locale), jsonStr).apply()
    }

    fun getTranslations(locale: AppLocale): String? {
        return sharedPreferences.getString(getLocaleStorageKey(locale), null)
    }

    fun getLocaleStorageKey(locale: AppLocale) = locale.lang
}
