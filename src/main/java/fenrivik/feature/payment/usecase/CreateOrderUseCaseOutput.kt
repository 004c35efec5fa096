/*
 * Holds the created order's id and which payment methods that order allows.
 */
package fenrivik.feature.payment.usecase

data class CreateOrderUseCaseOutput(
    val orderId: String,
    val creditCardEnabled: Boolean,
    val paypalEnabled: Boolean,
    val googlePayEnabled: Boolean
)
