/*
 * Holds the stored current currency plus whether the user may change it.
 */
package fenrivik.feature.home.more.usecase

import fenrivik.model.CurrencyModel

data class SetCurrentCurrencyUseCaseOutput(val isChangeCurrencyEnabled: Boolean, val currentCurrency: CurrencyModel)
