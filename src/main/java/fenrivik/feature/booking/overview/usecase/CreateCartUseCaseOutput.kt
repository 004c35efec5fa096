/*
 * Wraps the mapped cart returned by a successful cart creation.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.model.CartModel

data class CreateCartUseCaseOutput(val cart: CartModel)
