/*
 * Input marker for RetrievePaymentMethodsUseCase; the use case needs no parameters.
 */
package fenrivik.feature.payment.usecase

object RetrievePaymentMethodsUseCaseInput
