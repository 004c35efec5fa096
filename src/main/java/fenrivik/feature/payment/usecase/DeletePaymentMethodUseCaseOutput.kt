/*
 * A successful delete returns no data, so one shared object stands for it.
 */
package fenrivik.feature.payment.usecase

object DeletePaymentMethodUseCaseOutput
