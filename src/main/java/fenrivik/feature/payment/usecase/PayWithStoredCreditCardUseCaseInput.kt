/*
 * Carries the stored card and whether it is already authorized.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentMethodModel

class PayWithStoredCreditCardUseCaseInput(
    val isAuthorized: Boolean,
    val model: PaymentMethodModel.StoredCreditCard,
)
