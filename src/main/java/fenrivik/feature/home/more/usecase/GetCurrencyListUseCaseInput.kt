/*
 * Empty argument object for the currency list use case.
 */
package fenrivik.feature.home.more.usecase

object GetCurrencyListUseCaseInput
