/*
 * Result of the currency list use case: every currency plus the selected one.
 */
package fenrivik.feature.home.more.usecase

import fenrivik.model.CurrencyModel

data class GetCurrencyListUseCaseOutput(
        val currencies: List<CurrencyModel>,
        val currentCurrency: CurrencyModel
)
