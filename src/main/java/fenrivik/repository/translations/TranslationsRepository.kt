/*
 * Refreshes stored translations and looks up translated strings by key.
 */
package fenrivik.repository.translations

interface TranslationsRepository {
    suspend fun updateTranslations()
    fun getTranslatedString(key: String): String
}
