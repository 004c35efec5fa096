/*
 * Stores a new current currency in the repository, reads it back, and copies it into the session's
 * search state. It returns the stored currency with the change-currency flag as Success.
 */
package fenrivik.feature.home.more.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.currency.ChangeCurrencyAccessHelper
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.state.SessionState

class SetCurrentCurrencyUseCase(
    private val currencyRepository: CurrencyRepository,
    private val currencyAccessHelper: ChangeCurrencyAccessHelper,
    private val sessionState: SessionState
) : UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput> {
    override suspend fun execute(input: SetCurrentCurrencyUseCaseInput): UseCaseResult<SetCurrentCurrencyUseCaseOutput> {
        currencyRepository.currentCurrency = input.newCurrency
        val endCurrency = currencyRepository.currentCurrency
        val output = SetCurrentCurrencyUseCaseOutput(
            isChangeCurrencyEnabled = currencyAccessHelper.changeCurrencyEnabled,
            currentCurrency = endCurrency
        )
        // requireNotNull throws IllegalArgumentException when there is no search state; the
        // repository has already been updated by then, so that write stays.
        sessionState.searchState = requireNotNull(sessionState.searchState?.copy(currency = endCurrency))
        return UseCaseResult.Success(output)
    }
}
