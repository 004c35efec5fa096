/*
 * Drives a booking guidance screen that walks the user through paying for or being redirected to
 * each transport segment of an order. When attached it creates the order if it has no id yet,
 * loads stored payment methods, preselects a card, renders payment methods, segments and summary,
 * and moves on once every segment is paid or failed. UI events either route to a payment or
 * booking screen or change the chosen payment method and redraw the summary. All shared state is
 * kept in the session state. The order and search getters read it again on each access and throw
 * if it is null.
 */
package fenrivik.feature.booking.guidance.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.common.usecase.UseCaseResult.Failure
import fenrivik.common.usecase.UseCaseResult.Success
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel.ChoosePaymentMethodPrompt
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel.Loading
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel.PaymentMethodsReady
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel.SegmentsUpdate
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel.SummaryUpdate
import fenrivik.feature.booking.guidance.tracking.BookingGuidanceTracker
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput
import fenrivik.model.MoneyModel
import fenrivik.model.OrderState
import fenrivik.model.PaymentMethodModel
import fenrivik.model.SearchStateModel
import fenrivik.model.SegmentModel
import fenrivik.model.totalPrice
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds no booking data of its own. Every read goes through sessionState, so a change written
 * there, such as a new order id, is seen by the next getter call.
 */
internal class BookingGuidancePresenter(
    private val userPreferences: UserPreferences,
    private val sessionState: SessionState,
    private val passengerRepository: PassengerRepository,
    private val createOrderUseCase: UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>,
    private val loadPaymentMethodsUseCase:
    UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>,
    private val bookingGuidanceTracker: BookingGuidanceTracker,
    private val paymentMethodsAccessHelper: PaymentMethodsAccessHelper
) : PresenterBase<BookingGuidanceUiEvent, BookingGuidanceUiModel>() {

    /**
     * Created in onAttach and cancelled in onDetach, so onAttach must run first or onDetach throws
     * because the property is still uninitialised.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Throws IllegalArgumentException if the session has no order, so every path that reads this
     * needs an order in session.
     */
    private val orderState: OrderState
        get() = requireNotNull(sessionState.orderState) { "OrderState expected" }

    private val searchState: SearchStateModel
        get() = requireNotNull(sessionState.searchState) { "SearchStateModel expected" }

    private val passengersCount: Int
        get() = passengerRepository.retrieve().size

    /**
     * True for an empty segment list, because all() on no elements is true.
     */
    private val allSegmentsDone: Boolean
        get() = orderState.transportSegments.all {
            isPaid(it) || isFailed(it)
        }

    private val noSegmentsPaid: Boolean
        get() = orderState.transportSegments.none { isPaid(it) }

    override fun onAttach(view: View<BookingGuidanceUiModel>) {
        super.onAttach(view)
        // A new scope on the main dispatcher for each attach, so the rendering done in load() runs
        // on the UI thread and stops when the view detaches.
        scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            load()
        }
        // Called right after launching, so tracking runs before load() finishes and uses the order
        // as it was at attach time.
        bookingGuidanceTracker.trackOpening(!orderState.isOnlyOutclicks)
    }

    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: BookingGuidanceUiEvent) {
        when (event) {
            is BookingGuidanceUiEvent.Back -> view?.route(Route.NavigationBack)
            is BookingGuidanceUiEvent.AddPaypal -> addPayPal()
            is BookingGuidanceUiEvent.AddGooglePay -> addGooglePay()
            is BookingGuidanceUiEvent.AddCreditCard -> addCreditCard()
            is BookingGuidanceUiEvent.BookNext -> bookNextSegment()
            is BookingGuidanceUiEvent.SelectedMethod -> setPaymentMethod(event.paymentMethod)
            is BookingGuidanceUiEvent.DeselectedMethod -> setPaymentMethod(null)
            is BookingGuidanceUiEvent.OnFreshStart -> {
                // Clearing the cache makes the next loadPaymentMethods call fetch the stored
                // methods again instead of returning early.
                sessionState.storedPaymentMethods = null
            }
        }
    }

    private fun addCreditCard() {
        bookingGuidanceTracker.trackAddCreditCard()
        view?.route(Route.PaymentCreditCard("from_payment"))
    }

    private fun addPayPal() {
        bookingGuidanceTracker.trackAddPayPal()
        view?.route(Route.PaymentPaypal)
    }

    private fun addGooglePay() {
        bookingGuidanceTracker.trackAddGooglePay()
        // The amount is the sum of in-click segment prices plus the cart service fee, worked out
        // the same way as the summary's Payment state.
        val totalPrice = orderState.inclickSegments.getInclicksSummaryPrice(orderState.cart?.serviceFee)
        view?.route(Route.PaymentGooglePay(totalPrice))
    }

    private suspend fun load() {
        // A false result means order creation failed and the user was already sent back to search
        // results, so nothing else is loaded or rendered.
        if (!createOrderIfNeeded()) return

        loadPaymentMethods()
        // Runs before renderSummary so that a preselected card is already reflected in
        // isPaymentMethodSelected.
        setDefaultPaymentMethodIfNeeded()
        renderPaymentMethods()
        renderSegments()
        renderSummary()
        // Runs last, so a finished order still gets one full render before leaving.
        navigateIfDone()
    }

    private fun bookNextSegment() {
        // A payment method is required only when the order has in-click segments. An order made
        // only of out-clicks goes straight to the routing below.
        if (orderState.isOnlyOutclicks.not() && sessionState.paymentMethod == null) {
            view?.render(ChoosePaymentMethodPrompt)
        } else {
            // In-click segments take priority over out-clicks: any pending in-click leads to the
            // payment flow first.
            val nextInclickPendingSegment = orderState.inclickSegments.firstOrNull {
                !isPaid(it) && !isFailed(it)
            }
            val nextOutclickPendingSegment = orderState.outclickSegments.firstOrNull {
                !isPaid(it) && !isFailed(it)
            }
            val transportSegmentsCount = orderState.transportSegments.count()
            val paidSegmentsCount = orderState.paidFares.orEmpty().count()
            val failedSegmentsCount = orderState.failedFares.orEmpty().count()

            val nextRoute = when {
                nextInclickPendingSegment != null -> Route.PaymentProcess
                nextOutclickPendingSegment != null -> {
                    // A pending out-click segment without a selected fare token throws
                    // IllegalStateException.
                    val bookingToken = nextOutclickPendingSegment.selectedFare?.bookingToken
                        ?: error("Booking token expected")
                    Route.BookingOutclick(bookingToken)
                }
                // Compares counts of fare tokens, not matched segments. For example, 3 segments
                // with 2 paid tokens and 1 failed token gives 3 == 2 + 1, which leads to
                // confirmation; any other total throws.
                transportSegmentsCount == paidSegmentsCount + failedSegmentsCount -> Route.PaymentConfirmation
                else -> error("Unexpected scenario")
            }
            view?.route(nextRoute)
        }
    }

    private fun setPaymentMethod(paymentMethodModel: PaymentMethodModel?) {
        // Only a non-null selection is tracked, so a deselection is not reported.
        paymentMethodModel?.let { bookingGuidanceTracker.trackSetPaymentMethod(it) }
        sessionState.paymentMethod = paymentMethodModel
        // Redraws the summary so its payment-method flag and the state shown follow the new
        // selection.
        renderSummary()
    }

    private suspend fun createOrderIfNeeded(): Boolean {
        // A null or empty id both count as "no order yet", so the order is created only once per
        // session.
        return if (orderState.orderId.isNullOrEmpty()) {
            view?.render(Loading)

            val createOrderUseCaseInput = CreateOrderUseCaseInput(orderState)
            when (val result = createOrderUseCase.execute(createOrderUseCaseInput)) {
                is Success -> {
                    // Keeps the existing order and replaces only the id and the three
                    // payment-availability flags returned by the backend.
                    sessionState.orderState = orderState.copy(
                        orderId = result.value.orderId,
                        creditCardEnabled = result.value.creditCardEnabled,
                        paypalEnabled = result.value.paypalEnabled,
                        googlePayEnabled = result.value.googlePayEnabled
                    )
                    true
                }
                is UseCaseResult.Failure -> {
                    // Undoes the last search step so the search results screen is shown without
                    // the result that led to this failed order.
                    rollbackSearchState()
                    rollbackOrderState()

                    sessionState.error = result.error
                    view?.route(Route.SearchResults())
                    // False tells load() to stop.
                    false
                }
                // All cases are handled explicitly, else clause is not possible
            }
        } else {
            true
        }
    }

    private suspend fun loadPaymentMethods() {
        // Guests never fetch stored methods, so no card is preselected for them.
        if (userPreferences.isUserLoggedIn.not()) {
            return
        }

        // A non-null cache is reused, including an empty list, so a fetch happens only once until
        // OnFreshStart or a failure clears it.
        if (sessionState.storedPaymentMethods != null) {
            return
        }

        // Stored methods matter only for in-click segments. An order where no segment has
        // isInclick == true skips the request.
        if (orderState.transportSegments.none { it.isInclick == true }) {
            return
        }

        view?.render(Loading)

        // A failure leaves the cache null, so the next attach tries again.
        when (val result = loadPaymentMethodsUseCase.execute(RetrievePaymentMethodsUseCaseInput)) {
            is Success -> {
                sessionState.storedPaymentMethods = result.value.paymentMethods
            }
            is Failure -> {
                // In case of failure silently proceed
                sessionState.storedPaymentMethods = null
            }
            // No other cases possible
        }
    }

    private fun setDefaultPaymentMethodIfNeeded() {
        // Only outclicks present
        if (orderState.isOnlyOutclicks) return
        // Payment method set
        if (sessionState.paymentMethod != null) return
        // User not eligible to book with credit card
        if (paymentMethodsAccessHelper.creditCardEnabled.not()) return
        // List not present
        if (sessionState.storedPaymentMethods.isNullOrEmpty()) return

        val storedCards = sessionState.storedPaymentMethods.orEmpty()
            .filterIsInstance<PaymentMethodModel.StoredCreditCard>()

        // Prefers the card marked isDefault and otherwise takes the first stored card. If the list
        // holds no stored credit cards, the method stays null.
        sessionState.paymentMethod = storedCards.find { it.isDefault == true } ?: storedCards.firstOrNull()
    }

    private fun renderPaymentMethods() {
        view?.render(PaymentMethodsReady)
    }

    private fun getSummaryState(transportSegments: List<SegmentModel.Transport>): SummaryUpdate.State {
        // The sort is stable, and only isInclick == false sorts last, so segments with a null flag
        // stay among the in-clicks.
        return when {
            allSegmentsDone -> SummaryUpdate.State.AllDone
            else -> {
                // Select the first segment neither paid nor failed - outclick segments are sorted last
                when (val nextPendingSegment = transportSegments
                    .sortedBy { it.isInclick == false }
                    .firstOrNull { !isPaid(it) && !isFailed(it) }
                ) {
                    // All segments paid or failed
                    null -> SummaryUpdate.State.AllDone
                    else -> {
                        // A chosen pending segment with a null isInclick throws here.
                        val isPendingSegmentInclick = nextPendingSegment.isInclick
                            ?: error("Check failed.")

                        when {
                            isPendingSegmentInclick -> {
                                // Shows the total for all in-click segments, not only the next
                                // one. For example, prices totalling 5000 plus a 199 fee show
                                // 5199.
                                val totalPrice = orderState.inclickSegments.getInclicksSummaryPrice(orderState.cart?.serviceFee)
                                SummaryUpdate.State.Payment(totalPrice)
                            }
                            else -> SummaryUpdate.State.Redirect(nextPendingSegment.getResellerName())
                        }
                    }
                }
            }
        }
    }

    private fun renderSegments() {
        val segmentsUpdate = SegmentsUpdate(
            segments = orderState.transportSegments.map {
                SegmentsUpdate.SegmentInfo(
                    segment = it,
                    paid = isPaid(it),
                    failed = isFailed(it)
                )
            }
        )

        // Each entry carries its paid and failed flags, worked out by token lookup against the
        // order's fare lists.
        view?.render(segmentsUpdate)
    }

    private fun renderSummary() {
        // The traveller count reads the passenger repository again on every render.
        val summaryUpdate = SummaryUpdate(
            isPaymentMethodSelected = sessionState.paymentMethod != null,
            segments = orderState.transportSegments,
            state = getSummaryState(orderState.transportSegments),
            travelersCount = passengersCount,
            serviceFee = orderState.cart?.serviceFee
        )

        view?.render(summaryUpdate)
    }

    private fun navigateIfDone() {
        if (allSegmentsDone) {
            // With no segments at all, both flags are true, so an empty order goes to the home
            // search rather than confirmation.
            val nextRoute = if (noSegmentsPaid) Route.HomeSearch else Route.PaymentConfirmation
            view?.route(nextRoute)
        }
    }

    /**
     * Only the fee amount is added. The currency always comes from the segments' total, and a null
     * fee adds 0.
     */
    private fun List<SegmentModel.Transport>.getInclicksSummaryPrice(serviceFee: MoneyModel?) =
        MoneyModel(
            totalPrice().amount + (serviceFee?.amount ?: 0),
            totalPrice().currency
        )

    private fun rollbackSearchState() {
        val rollbackSearchState =
            if (searchState.inboundResult != null) {
                // Clears the inbound result if there is one, otherwise the outbound one, so only
                // the most recent leg is removed.
                searchState.copy(inboundResult = null)
            } else {
                searchState.copy(outboundResult = null)
            }

        sessionState.searchState = rollbackSearchState
    }

    private fun rollbackOrderState() {
        // Drops the order id, cart and fare progress but keeps the segments, so a later load
        // creates a fresh order.
        sessionState.orderState = orderState.copy(
            orderId = null,
            cart = null,
            paidFares = null,
            failedFares = null
        )
    }

    /**
     * A segment counts as paid when its selected fare's booking token appears in paidFares.
     * isFailed does the same lookup in failedFares.
     */
    private fun isPaid(segment: SegmentModel.Transport) =
        orderState.paidFares.orEmpty().contains(segment.selectedFare?.bookingToken)

    private fun isFailed(segment: SegmentModel.Transport) =
        orderState.failedFares.orEmpty().contains(segment.selectedFare?.bookingToken)

    /**
     * Removes the listed words without regard to case, and "normalpreis" is stripped before
     * "normal" so no leftover fragment stays. It returns null when the fare or name is missing or
     * nothing is left.
     */
    private fun SegmentModel.Transport.getResellerName() = this.selectedFare?.name
        ?.replace("normalpreis", "", ignoreCase = true)
        ?.replace("normal", "", ignoreCase = true)
        ?.replace("online", "", ignoreCase = true)
        ?.replace("onboard", "", ignoreCase = true)
        ?.takeIf { it.isNotEmpty() }
}
