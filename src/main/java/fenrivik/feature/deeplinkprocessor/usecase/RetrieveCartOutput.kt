/*
 * Wraps the cart model produced by a successful cart retrieval.
 */
package fenrivik.feature.deeplinkprocessor.usecase

import fenrivik.model.CartModel

class RetrieveCartOutput(
    val cart: CartModel
)
