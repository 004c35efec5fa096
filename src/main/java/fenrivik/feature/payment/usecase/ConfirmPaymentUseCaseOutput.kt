/*
 * Marks a successful payment confirmation; it carries no data, so one shared instance is enough.
 */
package fenrivik.feature.payment.usecase

object ConfirmPaymentUseCaseOutput
