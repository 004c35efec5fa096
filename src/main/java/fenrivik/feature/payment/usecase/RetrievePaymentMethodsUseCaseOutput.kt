/*
 * Result of RetrievePaymentMethodsUseCase, which is empty when the feature is off.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentMethodModel

class RetrievePaymentMethodsUseCaseOutput(
    val paymentMethods: List<PaymentMethodModel>
)
