/*
 * Carries no data, because the use case reads the order id from session state.
 */
package fenrivik.feature.payment.usecase

object UpdatePaidOrderUseCaseInput
