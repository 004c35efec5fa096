/*
 * Serves locale data to LocaleHelper callers from the app's configuration. The first configured
 * locale drives the current language and the Germany check. A country map, built once from the
 * available locales, backs lookups, the country list and the "DE" default.
 */
package fenrivik.helper

import android.content.Context

import androidx.core.os.ConfigurationCompat

import fenrivik.common.helpers.Country
import fenrivik.common.helpers.LocaleHelper

import java.util.Locale

internal val UNSUPPORTED_COUNTRIES = arrayOf("DG", "EA", "IC", "BQ", "XA", "XB")

class LocaleHelperImpl(private val appContext: Context) : LocaleHelper {

    val currentLocale: Locale
        get() = ConfigurationCompat.getLocales(appContext.resources.configuration)[0]

    // Falls back to English when no Language entry's code matches the locale's language.
    override val currentLanguage: LocaleHelper.Language
        get() = LocaleHelper.Language.values().find { it.code == currentLocale.language } ?: LocaleHelper.Language.English

    override fun getCountries() = countriesMap.values.toList()

    override fun isCurrentLocaleGermany() = currentLocale.country == "DE"

    // Built on first access and then reused; defaultCountry throws if "DE" is missing from it.
    val countriesMap by lazy { generateCountries() }

    override fun getCountry(countryCode: String): Country? {
        return countriesMap.get(countryCode)
    }

    override val defaultCountry: Country get() = checkNotNull(countriesMap["DE"])

    // Sorting by display name before toMap keeps that order for getCountries; when locales share a
    // country code, the later value replaces the earlier one.
    fun generateCountries(): Map<String, Country> {
        return Locale.getAvailableLocales()
            .filter { isCountryCodeValid(it.country) }
            .sortedBy { it.displayCountry }
            .map { locale -> locale.country to Country(name = locale.displayCountry, code = locale.country) }
            .toMap()
    }

    fun isCountryCodeValid(code: String?): Boolean {
        // Rejects null, empty, any code containing a non-letter, and codes listed in
        // UNSUPPORTED_COUNTRIES.
        return code?.let { !it.isEmpty() && it.all { it.isLetter() }
                && !UNSUPPORTED_COUNTRIES.contains(it) } ?: false
    }
}
