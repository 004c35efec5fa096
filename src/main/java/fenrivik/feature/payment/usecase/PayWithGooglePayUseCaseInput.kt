/*
 * A Google Pay model plus a flag; true skips authorization and confirms directly.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentMethodModel

class PayWithGooglePayUseCaseInput(
    val isAuthorized: Boolean,
    val model: PaymentMethodModel.GooglePay
)
