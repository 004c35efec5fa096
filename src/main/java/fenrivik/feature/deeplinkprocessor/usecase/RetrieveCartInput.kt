/*
 * Carries the cart identifier and the currency used to fetch a cart.
 */
package fenrivik.feature.deeplinkprocessor.usecase

import fenrivik.model.CurrencyModel

class RetrieveCartInput(
    val cardId: String,
    val currency: CurrencyModel
)
