/*
 * Serves translated strings for the device language from an in-memory map, and refreshes the
 * stored translations for every supported locale. The map is filled lazily from storage on first
 * use, for the locale that was current at that moment. updateTranslations fetches each locale,
 * saves every successful result, and merges the result for the current locale into the map.
 */
package fenrivik.repository.translations

import android.content.Context

import fenrivik.extension.log.logErrorWithReport
import fenrivik.repository.translations.data.AppLocale
import fenrivik.repository.translations.exceptions.TranslationMissingReport
import fenrivik.repository.translations.mapper.TranslationsMapper
import fenrivik.repository.translations.storage.TranslationsFetcher
import fenrivik.repository.translations.storage.TranslationsStorage

import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers

class TranslationsRepositoryImpl(
        context: Context,
        baseUrl: String,
        basicHttpAuth: String?,
        apiKey: String
) : TranslationsRepository {


    internal val fetcher: TranslationsFetcher by lazy {TranslationsFetcher(baseUrl,basicHttpAuth,apiKey)}
    internal val storage: TranslationsStorage by lazy {TranslationsStorage(context)}
    internal val mapper: TranslationsMapper by lazy { TranslationsMapper()}

    /**
     * Built only once, so if the device language changes later, this map is not reloaded for the
     * new locale.
     */
    val currentTranslations: MutableMap<String, String> by lazy {getTranslationsFromStorage(currentAppLocale)}

    override suspend fun updateTranslations() {
        val context = Dispatchers.IO
        val currentLocale = currentAppLocale
        // Locales are fetched one after another. A null result skips both the merge and the save
        // for that locale, which leaves its stored copy unchanged.
        AppLocale.values().forEach { appLocale ->
            val translations = fetcher.getTranslations(appLocale, context)
            if (translations != null) {
                if (currentLocale==appLocale){
                    // putAll overwrites matching keys but keeps any keys that the new fetch lacks.
                    currentTranslations.putAll(mapper.convert(appLocale, translations))
                }
                storage.saveTranslations(appLocale, translations)
            }
        }
    }

    override fun getTranslatedString(key: String): String {
        // A key missing from the map comes back wrapped in asterisks, so "title" becomes
        // "**title**", and no report is sent. Only an empty string stored under the key triggers
        // the report.
        val translation = currentTranslations.get(key) ?: "**$key**"
        if (translation.isEmpty()){
            logErrorWithReport(TranslationMissingReport(currentAppLocale, key))
        }
        return translation
    }

    val currentAppLocale: AppLocale
        get() {
            val currentLanguage = Locale.getDefault().language
            // Matches on the language code alone: de, fr and it map to their own locales, and any
            // other code, such as es, falls back to EN.
            return when {
                currentLanguage == Locale.GERMAN.language -> AppLocale.DE
                currentLanguage == Locale.FRANCE.language -> AppLocale.FR
                currentLanguage == Locale.ITALY.language -> AppLocale.IT
                else -> AppLocale.EN
            }
        }

    fun getTranslationsFromStorage(lang: AppLocale): MutableMap<String, String> {
        // When nothing is stored for the locale, an empty mutable map is returned, so every lookup
        // falls back to the asterisk form until an update merges data in.
        return storage.getTranslations(lang)?.run {
            mapper.convert(lang, this)
        } ?: run {
            val message = "no saved translations for lang:${lang.lang}"
            LinkedHashMap<String, String>()
        }
    }
}
