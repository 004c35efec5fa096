/*
 * Builds the search state a search screen starts from and stores it in the session. A state
 * already in the session wins: its stops and passengers are kept, and the current currency is
 * applied. Without one, the saved passengers, the current currency and the last stored search seed
 * a fresh state. If no search was stored, the state holds only passengers and currency. Dates are
 * moved forward so that none lies in the past.
 */
package fenrivik.feature.search.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.SearchStateModel
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.search.SearchRepository
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

class InitializeSearchStateUseCase(
        private val sessionState: SessionState,
        private val searchRepository: SearchRepository,
        private val passengerRepository: PassengerRepository,
        private val currencyRepository: CurrencyRepository):
        UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput> {
    override suspend fun execute(input: InitializeSearchStateUseCaseInput): UseCaseResult<InitializeSearchStateUseCaseOutput> = withContext(Dispatchers.Default) {
        val now = LocalDate.now()
        val previousSearch = sessionState.searchState

        if(previousSearch != null) {
            val outboundDate = sanitizeDate(previousSearch.outboundDate, now) ?: now
            val inboundDate = sanitizeDate(previousSearch.inboundDate, now)
            // Keeps stops and passengers, clears every other optional field
            val searchState = previousSearch.copy(
                    currencyRepository.currentCurrency,
                    null,
                    previousSearch.departureStop,
                    previousSearch.arrivalStop,
                    outboundDate,
                    inboundDate,
                    null,
                    null,
                    previousSearch.passengers,
                    null,
                    null
            )
            // Writing the adjusted state back means the next run of this use case takes this
            // previous-session branch.
            sessionState.searchState = searchState
            return@withContext UseCaseResult.Success(
                    InitializeSearchStateUseCaseOutput(searchState)
            )
        } else {
            val currentPassengers = passengerRepository.retrieve()
            val currentCurrency = currencyRepository.currentCurrency
            val lastSearch = searchRepository.retrieveLast()

            val searchState: SearchStateModel

            if (lastSearch != null) {
                val outboundDate = sanitizeDate(lastSearch.outboundDate, now) ?: now
                // The return date is clamped to the adjusted outbound date, so a return that falls
                // before the departure moves up to the departure day.
                val inboundDate = sanitizeDate(lastSearch.inboundDate, outboundDate)
                searchState = SearchStateModel(
                        passengers = currentPassengers,
                        currency = currentCurrency,
                        departureStop = lastSearch.departureStop,
                        arrivalStop = lastSearch.arrivalStop,
                        outboundDate = outboundDate,
                        inboundDate = inboundDate
                )
            } else {
                searchState = SearchStateModel(
                        passengers = currentPassengers,
                        currency = currentCurrency
                )
            }

            sessionState.searchState = searchState
            return@withContext UseCaseResult.Success(InitializeSearchStateUseCaseOutput(searchState))
        }
    }

    /**
     * Null stays null, a date before minimum becomes minimum, and any other date is kept; with
     * today as minimum, a date three days ago yields today.
     */
    private fun sanitizeDate(current: LocalDate?, minimum: LocalDate): LocalDate? =
            if(current == null) null else if (current.isBefore(minimum)) minimum else current
}
