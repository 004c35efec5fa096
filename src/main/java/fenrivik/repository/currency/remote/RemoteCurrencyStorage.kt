/*
 * Supplies currencies from a remote source, leaving out the given default code.
 */
package fenrivik.repository.currency.remote

import fenrivik.model.CurrencyModel

interface RemoteCurrencyStorage {
    fun getCurrencies(defaultCurrencyCode: String): List<CurrencyModel>
}
