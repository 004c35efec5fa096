/*
 * Success means the payment was confirmed; AuthorizationRequired instead carries the API token and
 * authorization result.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentAuthModel

sealed class PayWithGooglePayUseCaseOutput {
    object Success : PayWithGooglePayUseCaseOutput()

    class AuthorizationRequired(
        val apiToken: String,
        val model: PaymentAuthModel
    ) : PayWithGooglePayUseCaseOutput()
}
