/*
 * Wraps the exposable order status returned by a successful polling run.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.OrderStatusModel

data class GetOrderStatusUseCaseOutput(
    val orderStatus : OrderStatusModel.Exposable
)
