/*
 * Carries the currency the user picked to store as current.
 */
package fenrivik.feature.home.more.usecase

import fenrivik.model.CurrencyModel

data class SetCurrentCurrencyUseCaseInput(val newCurrency: CurrencyModel)
