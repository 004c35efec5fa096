/*
 * Empty argument object for the current-currency use case.
 */
package fenrivik.feature.home.more.usecase

object GetCurrentCurrencyUseCaseInput
