/*
 * Gives the current language, the country list, a default country, and a nullable lookup by
 * country code.
 */
package fenrivik.common.helpers

interface LocaleHelper {
    val currentLanguage: Language
    fun isCurrentLocaleGermany(): Boolean
    fun getCountries(): List<Country>
    val defaultCountry: Country
    fun getCountry(code: String): Country?

    enum class Language(val code: String) {
        English("en"),
        German("de"),
        French("fr"),
        Italian("it")
    }
}
