/*
 * Lists currencies, looks one up by code, and holds the current selection.
 */
package fenrivik.repository.currency

import fenrivik.model.CurrencyModel

interface CurrencyRepository {
    val currencies: List<CurrencyModel>
    fun getCurrency(code: String): CurrencyModel
    var currentCurrency: CurrencyModel
}
