/*
 * Formats a MoneyModel as a currency string for the system locale, falling back to English when
 * the language is not de, it, fr or en. Formatters are cached in a file-level map keyed by
 * currency code, language and country, so each combination is created only once.
 */
package fenrivik.extension

import android.content.res.Resources
import fenrivik.model.CurrencyModel
import fenrivik.model.MoneyModel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun MoneyModel.toFormattedPrice(): String =
        getFormatter(currency)
            .format(amount.toDouble() / 100)
            .replace(currency.code, currency.symbol)

/**
 * to prevent continuous creation of the formatter, this caching ensures
 * that we create only a maximum of (number of currencies x number of locales) formatters.
 */
private fun getFormatter(currencyModel: CurrencyModel): NumberFormat {
    val locale = getLocale()
    val formatterKey = getFormatterKey(currencyModel, locale)
    val formatter = formatterMap[formatterKey]
    return if (formatter != null) {
        formatter
    } else {
        val newFormatter = createFormatter(currencyModel, locale)
        formatterMap[formatterKey] = newFormatter
        newFormatter
    }
}

private fun getLocale(): Locale {
    val locale = Resources.getSystem().configuration.locale
    return if (supportedLanguages.contains(locale.language)) {
        locale
    } else {
        defaultLocale
    }
}

/**
 * For example, EUR with fr_FR gives the key EUR_fr_FR.
 */
private fun getFormatterKey(currencyModel: CurrencyModel, locale: Locale) =
        "${String.format("%s_%s_%s", currencyModel.code, locale.language, locale.country)}"

private fun createFormatter(currencyModel: CurrencyModel, locale: Locale) =
        NumberFormat.getCurrencyInstance(locale).apply {
            // Currency.getInstance throws for a code that is not a valid ISO 4217 currency.
            currency = Currency.getInstance(currencyModel.code)
        }

private val defaultLocale = Locale("en")

private val supportedLanguages = listOf("de", "it", "fr", defaultLocale.language)

private val formatterMap = mutableMapOf<String, NumberFormat>()
