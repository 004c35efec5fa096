/*
 * Reports whether the user may change currency, taken from the access helper, together with the
 * repository's current currency, always as Success.
 */
package fenrivik.feature.home.more.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.currency.ChangeCurrencyAccessHelper
import fenrivik.repository.currency.CurrencyRepository

class GetCurrentCurrencyUseCase(
    private val currencyRepository: CurrencyRepository,
    private val currencyAccessHelper: ChangeCurrencyAccessHelper
) : UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput> {
    override suspend fun execute(input: GetCurrentCurrencyUseCaseInput): UseCaseResult<GetCurrentCurrencyUseCaseOutput> {
        // Nothing here branches on the flag, so the current currency is returned even when
        // changing is disabled.
        val isChangeCurrencyEnabled = currencyAccessHelper.changeCurrencyEnabled
        val endCurrency = currencyRepository.currentCurrency
        val output = GetCurrentCurrencyUseCaseOutput(
            isChangeCurrencyEnabled = isChangeCurrencyEnabled,
            currentCurrency = endCurrency
        )
        return UseCaseResult.Success(output)
    }
}
