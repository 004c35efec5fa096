/*
 * Turns a JSON array of objects with "key" and "value" fields into a mutable translations map,
 * reporting parse failures for the given locale.
 */
package fenrivik.repository.translations.mapper

import fenrivik.extension.log.logErrorWithReport
import fenrivik.repository.translations.data.AppLocale
import fenrivik.repository.translations.exceptions.TranslationParseFailReport
import org.json.JSONArray
import org.json.JSONException

internal class TranslationsMapper {

    fun convert(locale : AppLocale, translationsJson: String): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        // Empty input returns an empty map without attempting a parse or logging a report.
        if (translationsJson.isEmpty()) {
            return result
        }

        // A failure to parse the whole document is reported once and yields an empty map.
        val jsonArray = try {
            JSONArray(translationsJson)
        } catch (e: JSONException) {
            logErrorWithReport(TranslationParseFailReport(locale, e), "TRANSLATIONS")
            return result
        }

        for (i in 0 until jsonArray.length()) {
            val translationNode = jsonArray.getJSONObject(i)
            // A node missing either field is reported and skipped; a later duplicate key
            // overwrites the earlier value.
            try {
                val key = translationNode.getString("key")
                val value = translationNode.getString("value")
                result[key] = value
            } catch (e: JSONException) {
                logErrorWithReport(TranslationParseFailReport(locale, e), "TRANSLATIONS")
            }
        }

        return result
    }
}
