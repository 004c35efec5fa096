/*
 * Carries the session card and whether it was already authorized.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentMethodModel

class PayWithSessionCreditCardUseCaseInput(
    val isAuthorized: Boolean,
    val model: PaymentMethodModel.SessionCreditCard
)
