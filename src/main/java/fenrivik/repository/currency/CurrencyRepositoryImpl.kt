/*
 * Keeps the currency list and the chosen currency, and stores the chosen code in private shared
 * preferences. The list is fetched from remote storage and cached for the object's life. The
 * current currency is resolved lazily from the saved code and then held in memory.
 */
package fenrivik.repository.currency

import android.content.Context
import fenrivik.extension.inTransaction
import fenrivik.model.CurrencyModel
import fenrivik.repository.currency.remote.RemoteCurrencyStorage

private const val KEY_CURRENCY_CODE = "key_currency_code"

class CurrencyRepositoryImpl(context: Context,
                             private val currencyFetcher: RemoteCurrencyStorage)
    : CurrencyRepository {
    private val preferences by lazy {
        context.getSharedPreferences("repository_currency", Context.MODE_PRIVATE)
    }
    private val defaultCurrency = CurrencyModel("EUR", "\u20ac", true)
    private var selectedCurrency: CurrencyModel? = null
    private val cachedCurrencies: MutableList<CurrencyModel> = mutableListOf()

    override val currencies: List<CurrencyModel>
        get() {
            // If the fetch comes back empty, the cache stays empty and the next read fetches
            // again. Once the cache is filled, it is never refreshed.
            if (cachedCurrencies.isEmpty()) {
                val fetchedCurrencies = currencyFetcher.getCurrencies(defaultCurrency.code)
                // the default currency is only offered together with the remote ones, always first
                if (fetchedCurrencies.isNotEmpty()) {
                    cachedCurrencies.add(defaultCurrency)
                    cachedCurrencies.addAll(fetchedCurrencies)
                }
            }
            return cachedCurrencies
        }

    override fun getCurrency(code: String): CurrencyModel {
        // The match ignores case, so "eur" finds the EUR entry. An unknown code, or an empty list,
        // gives the default.
        return currencies.firstOrNull() { it.code.equals(code, true) } ?: defaultCurrency
    }

    override var currentCurrency: CurrencyModel
        get() {
            // With an empty list, the in-memory selection is neither read nor filled, so a later
            // non-empty list still resolves the saved code.
            if (!ChangeCurrencyAccessHelper.isChangeCurrencyEnabled(this)) {
                // When switching is unavailable, the default is returned and the stored code is
                // kept as it is.
                return defaultCurrency
            } else if (selectedCurrency == null) {
                // A saved code that is missing from the list or disabled falls back to the
                // default. This lookup is case-sensitive, unlike getCurrency.
                selectedCurrency = getSavedCurrency() ?: defaultCurrency
            }
            return requireNotNull(selectedCurrency)
        }
        set(currency) {
            // The code is stored without checking that it is in the list or enabled. The getter
            // then returns the object as given until the object is recreated.
            preferences.inTransaction { putString(KEY_CURRENCY_CODE, currency.code) }
            selectedCurrency = currency
        }

    private fun getSavedCurrency(): CurrencyModel? {
        val code = preferences.getString(KEY_CURRENCY_CODE, null) ?: return null
        return currencies
                .firstOrNull { it.code == code }
                ?.takeIf { it.enabled }
    }
}
