/*
 * Streams the trips list as a channel of results: stored guest and user tickets are sent at once,
 * and for a logged-in user a server order fetch follows as a second, final result.
 * retrieveOrdersFromServer signals a retryable connectivity failure by throwing
 * IllegalStateException after a growing delay. createChannel catches that and loops with the next
 * attempt index. Server tickets overwrite the stored user tickets and are combined with guest
 * tickets, and success wraps each emitted value.
 */
package fenrivik.feature.home.trips.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase2
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.model.ErrorModel
import fenrivik.model.TicketModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.TicketModelMapper
import fenrivik.repository.ticket.TicketRepository
import fenrivik.repository.user.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.isActive

class RetrieveTripsUseCase constructor(
    private val localRepo: TicketRepository,
    private val preferences: UserPreferences,
    private val api: ApiClient,
    private val ticketsMapper: TicketModelMapper,
    private val errorMapper: ErrorModelMapper
) : UseCase2<RetrieveTripsUseCaseInput, RetrieveTripsUseCaseOutput> {

    override fun createChannel(
        input: RetrieveTripsUseCaseInput,
        scope: CoroutineScope
    ): ReceiveChannel<UseCaseResult<RetrieveTripsUseCaseOutput>> = scope.produce {
        val isGuest = !preferences.isUserLoggedIn()
        val guestTickets = localRepo.readGuestTickets()
        val userTickets = localRepo.readUserTickets()
        // Guest tickets always come before user tickets in the combined list.
        val localTickets = guestTickets + userTickets

        // isDone equals isGuest, so a logged-in user first gets false, meaning a server result
        // still follows.
        send(success(isGuest, localTickets))
        if (isGuest) return@produce

        var attempt = 0
        // The loop ends when the producer scope is cancelled or a result is sent; only
        // IllegalStateException leads to another pass.
        while (isActive) {
            try {
                val result = retrieveOrdersFromServer(attempt, localTickets, guestTickets)
                send(result)
                return@produce
            } catch (e: IllegalStateException) {
                // retry with the next attempt
            }
            attempt++
        }
    }

    suspend fun retrieveOrdersFromServer(
        attemptIndex: Int,
        localTickets: List<TicketModel>,
        guestTickets: List<TicketModel>
    ): UseCaseResult<RetrieveTripsUseCaseOutput> {
        return when (val result = api.retrieveOrders()) {
            // Connectivity
            is ApiResult.Exception -> when {
                // Attempts 0, 1 and 2 wait 0, 1000 and 2000 ms and then retry, so a fourth
                // connectivity exception ends the stream with a Connectivity failure.
                attemptIndex == 3 -> UseCaseResult.Failure(ErrorModel.Connectivity)
                else -> {
                    delay(1000L * attemptIndex)
                    throw IllegalStateException("delay required")
                }
            }

            // Error
            is ApiResult.Error -> {
                // API errors are not retried; they are logged and mapped straight to a failure.
                logApiError("GET v3/orders", result)
                UseCaseResult.Failure(errorMapper.map(result.errors))
            }

            // Success
            is ApiResult.Success -> {
                result.value
                val mappedTickets = ticketsMapper.mapOrders(result.value)
                when {
                    // An empty server list leaves stored user tickets untouched and resends the
                    // local list; otherwise server tickets replace the user tickets, with guest
                    // tickets kept first.
                    mappedTickets.isEmpty() -> success(isDone = true, tickets = localTickets)
                    else -> {
                        localRepo.saveUserTickets(mappedTickets)
                        success(isDone = true, tickets = guestTickets + mappedTickets)
                    }
                }
            }
        }
    }

    fun success(isDone: Boolean, tickets: List<TicketModel>) =
        UseCaseResult.Success(
            RetrieveTripsUseCaseOutput(
                isDone,
                tickets
            )
        )
}
