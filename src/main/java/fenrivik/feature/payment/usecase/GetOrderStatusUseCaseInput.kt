/*
 * Carries the id of the order whose status is polled.
 */
package fenrivik.feature.payment.usecase

data class GetOrderStatusUseCaseInput(val orderId : String)
