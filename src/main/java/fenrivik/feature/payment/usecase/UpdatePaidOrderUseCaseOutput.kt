/*
 * Wraps the paid order that is returned once its tickets are stored.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.model.order.OrderDto

data class UpdatePaidOrderUseCaseOutput(val order: OrderDto)
