/*
 * Drives the booking error screen. On attach it uses the session's order to decide whether the
 * proceed-anyway action is shown. After that it maps each UI event to a dialog, a route, or a
 * payment update followed by a route. Order data is read again from SessionState on every access
 * and must exist whenever attach or try-again runs. A main-thread coroutine scope is created in
 * onAttach and cancelled in onDetach, so proceed events must arrive between those two calls.
 */
package fenrivik.feature.booking.error.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput
import fenrivik.model.OrderState
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BookingErrorPresenter(
    private val sessionState: SessionState,
    private val updateOrderPaymentUseCase: UseCase<UpdateOrderPaymentUseCaseInput, Unit>
) : PresenterBase<BookingErrorUiEvent, BookingErrorUiModel>() {
    /**
     * Throws IllegalArgumentException when the session holds no order, so the screen fails instead
     * of rendering with missing data.
     */
    private val orderState: OrderState
        get() = requireNotNull(sessionState.orderState) { "OrderState expected" }

    private lateinit var scope: CoroutineScope

    override fun onAttach(view: View<BookingErrorUiModel>) {
        super.onAttach(view)
        // Created again on every attach, because a scope cancelled in onDetach can no longer
        // launch work.
        scope = CoroutineScope(Dispatchers.Main)
        // Hidden only for a single-trip order made entirely of outclicks. For example, one trip
        // with isOnlyOutclicks true gives false, while two trips give true whatever the flag is.
        val isProceedAnywayVisible = !orderState.isOnlyOutclicks || orderState.trips.size != 1
        view.render(BookingErrorUiModel.Ready(isProceedAnywayVisible))
    }

    override fun onUiEvent(event: BookingErrorUiEvent) {
        when (event) {
            BookingErrorUiEvent.Close -> view?.render(BookingErrorUiModel.AbortBookingDialog)
            BookingErrorUiEvent.ContactSupport -> view?.route(Route.SupportChat)
            BookingErrorUiEvent.TryAgain -> tryAgain()
            BookingErrorUiEvent.SearchAnotherTicket -> view?.route(Route.HomeSearch)
            is BookingErrorUiEvent.AbortBookingConfirmed -> proceedAnyway(event.fareBookingToken)
            is BookingErrorUiEvent.ProceedAnyway -> proceedAnyway(event.fareBookingToken)
        }
    }

    private fun proceedAnyway(fareBookingToken: String) {
        scope.launch {
            // The route waits until this update finishes, and an exception thrown by execute skips
            // the route.
            updateOrderPaymentUseCase.execute(UpdateOrderPaymentUseCaseInput(fareBookingToken, false))
            view?.route(Route.BookingGuidance())
        }
    }

    // Multi-trip orders with paid fares or only outclicks go back to the guidance, others to the overview
    private fun tryAgain() {
        if (orderState.trips.size > 1 && (hasPaidFares(orderState) || orderState.isOnlyOutclicks)) {
            view?.route(Route.BookingGuidance())
        } else {
            view?.route(Route.BookingOverview())
        }
    }

    /**
     * Cancels any update still running so that it does not route a view that is already detached.
     */
    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    /**
     * A null list and an empty list both count as having no paid fares.
     */
    private fun hasPaidFares(state: OrderState): Boolean =
        state.paidFares.isNullOrEmpty().not()
}
