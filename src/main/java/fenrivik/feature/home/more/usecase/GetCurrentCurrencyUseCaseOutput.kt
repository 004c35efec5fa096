/*
 * Holds the current currency plus whether the user is allowed to change it.
 */
package fenrivik.feature.home.more.usecase

import fenrivik.model.CurrencyModel

data class GetCurrentCurrencyUseCaseOutput(val isChangeCurrencyEnabled: Boolean,
                                           val currentCurrency: CurrencyModel)
