/*
 * Reads the full currency list and the current currency from the repository and always returns
 * them as Success, ignoring its empty input.
 */
package fenrivik.feature.home.more.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.currency.CurrencyRepository

class GetCurrencyListUseCase(
        private val currencyRepository: CurrencyRepository
) : UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput> {
    override suspend fun execute(input: GetCurrencyListUseCaseInput): UseCaseResult<GetCurrencyListUseCaseOutput> {
        // Both values come from the same repository and are read one after the other.
        val output = GetCurrencyListUseCaseOutput(
                currencies = currencyRepository.currencies,
                currentCurrency = currencyRepository.currentCurrency
        )
        return UseCaseResult.Success(output)
    }
}
