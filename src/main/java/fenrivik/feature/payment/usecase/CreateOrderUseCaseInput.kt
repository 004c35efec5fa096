/*
 * Wraps the order state that the create-order use case maps into its request body.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.OrderState

data class CreateOrderUseCaseInput(
    val orderState: OrderState
)
