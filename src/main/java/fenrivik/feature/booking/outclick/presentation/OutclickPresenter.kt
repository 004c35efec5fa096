/*
 * Runs a booking outclick page: UI events become view renders or routes, and a fare's outclick URL
 * is loaded only once the session's order has an id, creating the order through a use case if
 * needed. Search and order state live in the shared SessionState and are read through getters that
 * throw when absent, so both must be set before events that use them. Coroutine work runs in a
 * scope that exists only from onAttach to onDetach. If order creation fails, the latest result
 * choice and order fields are rolled back and the user returns to search results.
 */
package fenrivik.feature.booking.outclick.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput
import fenrivik.model.OrderState
import fenrivik.model.SearchStateModel
import fenrivik.model.SegmentModel
import fenrivik.repository.state.SessionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OutclickPresenter(
    private val tracker: OutclickTracker,
    private val sessionState: SessionState,
    private val createOrderUseCase: UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>,
    private val updateOrderPaymentUseCase: UseCase<UpdateOrderPaymentUseCaseInput, Unit>
) : PresenterBase<OutclickUiEvent, OutclickUiModel>() {

    /**
     * Created in onAttach, so launching events before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Re-reads the session on every access, so writes made elsewhere to sessionState are seen at
     * once.
     */
    val searchState: SearchStateModel
        get() = sessionState.searchState
            ?: throw IllegalArgumentException("SearchStateModel expected")

    val orderState: OrderState
        get() = sessionState.orderState
            ?: throw IllegalArgumentException("OrderState expected")

    override fun onAttach(view: View<OutclickUiModel>) {
        super.onAttach(view)
        // A fresh scope per attach is needed because onDetach cancels the previous one and a
        // cancelled scope launches nothing.
        scope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetach() {
        // Cancelling here also drops any pending payment update together with the route that
        // follows it.
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: OutclickUiEvent) {
        when (event) {
            is OutclickUiEvent.Back -> handleBackEvent(event)
            is OutclickUiEvent.PageLoadStart -> view?.render(OutclickUiModel.Loading)
            is OutclickUiEvent.PageLoadEnd -> view?.render(OutclickUiModel.Loaded)
            is OutclickUiEvent.Load -> createOrderIfNeeded(event.fareBookingToken)
            is OutclickUiEvent.OutclickCancelled -> {
                // The payment update is awaited before routing, so navigation happens only after
                // execute returns; its result is not inspected.
                scope.launch {
                    addFarePaymentToOrder(event.fareBookingToken, false)
                    view?.route(Route.NavigationBack)
                }
            }
            is OutclickUiEvent.OutclickSuccess -> {
                scope.launch {
                    addFarePaymentToOrder(event.fareBookingToken, true)
                    view?.route(Route.BookingGuidance())
                }
            }
            is OutclickUiEvent.OutclickFailure -> {
                // Unlike cancel and success, no payment update is sent for this token.
                view?.route(Route.BookingErrorOutclick(event.fareBookingToken))
            }
        }
    }

    fun handleBackEvent(backEvent: OutclickUiEvent.Back) {
        // Only a back press the web page cannot handle itself counts as cancelling the outclick.
        if (!backEvent.webCanGoBack) {
            tracker.cancelled()
        }
        view?.render(OutclickUiModel.BackClicked(backEvent.webCanGoBack))
    }

    fun createOrderIfNeeded(fareBookingToken: String) {
        // A null or empty id both lead to creating an order; any other id reuses the existing
        // order.
        if (!orderState.orderId.isNullOrEmpty()) {
            loadNextOutclickSegment(fareBookingToken)
            return
        }

        scope.launch {
            val input = CreateOrderUseCaseInput(orderState)
            when (val response = createOrderUseCase.execute(input)) {
                is UseCaseResult.Failure -> {
                    // Search state is rolled back first; both rollbacks read the session through
                    // the throwing getters.
                    rollbackSearchState()
                    rollbackOrderState()
                    sessionState.error = response.error
                    view?.route(Route.SearchResults())
                }
                is UseCaseResult.Success -> {
                    // Stored before loading because findSegment reads orderState again from the
                    // session.
                    sessionState.orderState = orderState.copy(orderId = response.value.orderId)
                    loadNextOutclickSegment(fareBookingToken)
                }
            }
        }
    }

    fun rollbackSearchState() {
        // With an inbound result present only it is cleared, leaving the outbound choice;
        // otherwise the outbound result is cleared.
        val updated = if (searchState.inboundResult != null) {
            searchState.copy(inboundResult = null)
        } else {
            searchState.copy(outboundResult = null)
        }
        sessionState.searchState = updated
    }

    /**
     * The copy passes arguments by position, so it depends on the constructor's parameter order.
     */
    fun rollbackOrderState() {
        // Keeps the order id and clears the three fields that follow it
        sessionState.orderState = orderState.copy(
            orderState.orderId,
            null,
            null,
            null
        )
    }

    fun loadNextOutclickSegment(fareBookingToken: String) {
        val outclickSegment = findSegment(fareBookingToken)
        // A segment whose selected fare or URL is null throws here.
        val outclickUrl = outclickSegment.selectedFare?.outclickUrl
            ?: throw IllegalArgumentException("SelectedFare expected")

        tracker.opened(outclickSegment)

        view?.render(OutclickUiModel.Load(outclickUrl))
    }

    /**
     * A segment of the order given [fareBookingToken].
     */
    fun findSegment(fareBookingToken: String): SegmentModel.Transport {
        // Outbound segments come before inbound ones, so if both hold the same token the outbound
        // segment is returned.
        val orderedTripSegments = listOfNotNull(orderState.outboundTrip?.outclickSegments, orderState.inboundTrip?.outclickSegments)
        val flattened = orderedTripSegments.flatten()
        return flattened
            .firstOrNull { segment -> segment.selectedFare?.bookingToken == fareBookingToken }
            ?: throw IllegalStateException("FareBookingToken not found")
    }

    /**
     * The isCompleted flag is true for a successful outclick and false for a cancelled one.
     */
    suspend fun addFarePaymentToOrder(fareBookingToken: String, isCompleted: Boolean) {
        val input = UpdateOrderPaymentUseCaseInput(
            fareBookingToken,
            isCompleted
        )
        updateOrderPaymentUseCase.execute(input)
    }
}
