/*
 * Fetches the session's order from the API after payment. If the order is paid, it rewrites the
 * session's paid fares and stores the order's tickets before returning the order. An unpaid order
 * or a transport exception becomes a connectivity failure. API errors go through the error mapper.
 * Both helpers expect an order state to be present in the session.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.order.OrderDto
import fenrivik.api.model.order.OrderResponseDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.TicketModelMapper
import fenrivik.repository.document.DocumentRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.ticket.TicketRepository
import fenrivik.repository.user.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePaidOrderUseCase(
        private val api: ApiClient,
        private val ticketRepository: TicketRepository,
        private val documentRepository: DocumentRepository,
        private val userPrefs: UserPreferences,
        private val sessionState: SessionState,
        private val ticketMapper: TicketModelMapper,
        private val errorMapper: ErrorModelMapper
) : UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput> {

    override suspend fun execute(input: UpdatePaidOrderUseCaseInput) = withContext(Dispatchers.Default) {
        // Throws IllegalStateException before any network call when the session holds no order
        // state or no order id.
        val orderId = checkNotNull(sessionState.orderState?.orderId) { "OrderId expected" }
        when (val response = api.retrieveOrder(orderId)) {
            is ApiResult.Success -> {
                with(response.value) {
                    when {
                        // Throws when the response carries no order. An unpaid order is reported
                        // as a connectivity failure, not as a mapped error.
                        order!!.isPaid -> {
                            setFarePayments(order!!)
                            storeTickets(response.value)

                            UseCaseResult.Success(UpdatePaidOrderUseCaseOutput(order!!))
                        }
                        else -> UseCaseResult.Failure(ErrorModel.Connectivity)
                    }
                }
            }
            is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            is ApiResult.Error -> UseCaseResult.Failure(errorMapper.map(response.errors))

        }
    }

    /**
     * Replaces the paid set rather than adding to it. The new set holds only the booking tokens of
     * in-click fares that have a token. Failed fares stay as they were.
     */
    fun setFarePayments(order: OrderDto) {
        val orderState = checkNotNull(sessionState.orderState) { "OrderState expected" }

        // Booking tokens of the order's in-click fares
        val paidFares = order.fares.orEmpty().filter { it.kind == "inclick" }.mapNotNull { it.bookingToken }.toSet()
        sessionState.orderState = orderState.copy(
                paidFares = paidFares
        )
    }

    /**
     * Saves the mapped tickets as user tickets when someone is logged in, and as guest tickets
     * otherwise. It then passes every ticket's documents to the document repository as one list.
     */
    fun storeTickets(orderResponse: OrderResponseDto) {
        val ticketModels = ticketMapper.mapOrder(orderResponse)
        when {
            userPrefs.isUserLoggedIn() -> ticketRepository.addUserTickets(ticketModels)
            else -> ticketRepository.addGuestTickets(ticketModels)
        }

        val documents = ticketModels.flatMap { it.documents }
        documentRepository.downloadAll(documents.toMutableList())
    }
}
