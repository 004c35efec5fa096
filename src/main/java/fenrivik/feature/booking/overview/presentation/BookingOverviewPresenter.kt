/*
 * Drives the booking overview screen. On attach it either renders trips already stored in the
 * session's order state, or builds them from the search state, creates a cart, fills in each
 * transport fare's description and then renders the result. Every use case runs in a coroutine
 * scope on the main dispatcher; that scope is created in onAttach and cancelled in onDetach or on
 * back navigation, so onAttach must run before any UI event. All shared state lives in
 * SessionState: orderState and searchState are read through getters that throw when the value is
 * unset, and updateOrderState writes back a transformed copy. A failed use case either renders an
 * outdated-data model or stores the error in the session and goes back.
 */
package fenrivik.feature.booking.overview.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route.BookingGuidance
import fenrivik.common.presentation.Route.BookingInformation
import fenrivik.common.presentation.Route.BookingOutclick
import fenrivik.common.presentation.Route.NavigationBack
import fenrivik.common.presentation.Route.SearchResults
import fenrivik.common.presentation.Route.StartupSplash
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logError
import fenrivik.feature.booking.overview.mapper.PresentationMapper
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent.Back
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent.Book
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent.GoToTheHomeScreen
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent.RefreshSearch
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent.Update
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiModel.Loading
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiModel.OutdatedData
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiModel.Trips
import fenrivik.feature.booking.overview.tracking.BookingOverviewTracker
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseInput
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseOutput
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseInput
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseOutput
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseInput
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseOutput
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseInput
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseOutput
import fenrivik.model.ErrorModel
import fenrivik.model.ErrorModel.BookingCacheResultOutdated
import fenrivik.model.FareModel
import fenrivik.model.OrderState
import fenrivik.model.SearchStateModel
import fenrivik.model.SegmentModel
import fenrivik.model.SegmentModel.Transport
import fenrivik.model.TripModel
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * serviceFeeVariant is passed into cart creation and stored on the order state;
 * isDeepLinkNavigation switches Back from a step-wise rollback to a full session reset.
 */
class BookingOverviewPresenter(
  private val sessionState: SessionState,
  private val passengerRepository: PassengerRepository,
  private val createTripsUseCase: UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput>,
  private val updateTripsUseCase: UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput>,
  private val createCartUseCase: UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput>,
  private val getFareInfoUseCase: UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput>,
  private val presentationMapper: PresentationMapper,
  private val bookingOverviewTracker: BookingOverviewTracker,
  private val serviceFeeVariant: String?,
  private val isDeepLinkNavigation: Boolean
) : PresenterBase<BookingOverviewUiEvent, BookingOverviewUiModel>() {

  /**
   * Assigned only in onAttach, so any event handled before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var scope: CoroutineScope
  /**
   * Read from the repository once, on first render; later changes to the passenger list are not
   * reflected on this screen.
   */
  private val travelersCount by lazy { passengerRepository.retrieve().size }
  /**
   * Re-reads the session on every access, so code after updateOrderState sees the new value; a
   * null value throws IllegalArgumentException.
   */
  private val orderState: OrderState
    get() = requireNotNull(sessionState.orderState) { "OrderState Expected" }
  private val searchState: SearchStateModel
    get() = requireNotNull(sessionState.searchState) { "SearchStateModel Expected" }

  override fun onAttach(view: View<BookingOverviewUiModel>) {
    super.onAttach(view)
    scope = CoroutineScope(Dispatchers.Main)
    // A stored outbound trip means the trips were built earlier, so no use case runs and the
    // stored trips are rendered directly.
    if (orderState.outboundTrip == null) {
      createTrips()
    } else {
      renderTrips()
    }
  }

  private fun createTrips() {
    view?.render(Loading)
    scope.launch {
      // checkNotNull here throws inside the coroutine, not in onAttach, when the outbound search
      // id or result is missing.
      val input = searchState.createCreateTripUseCaseInput()
      when (val result = createTripsUseCase.execute(input)) {
        is UseCaseResult.Failure -> onUseCaseError(result.error)
        is UseCaseResult.Success -> createCart(result.value.outboundTrip, result.value.inboundTrip)
      }
    }
  }

  override fun onDetach() {
    // Cancelling stops pending use case calls, so nothing renders or writes state after the view
    // is gone.
    scope.cancel()
    super.onDetach()
  }

  override fun onUiEvent(event: BookingOverviewUiEvent) {
    when (event) {
      is Back -> onNavigateBack()
      is Book -> onBookNow()
      is Update -> onUpdate(event)
      is RefreshSearch -> onRefreshSearch()
      is GoToTheHomeScreen -> resetAndNavigateSplash()
    }
  }

  private fun onUpdate(update: Update) {
    view?.render(Loading)
    scope.launch {
      val input = UpdateTripsUseCaseInput(update.tripId, update.segmentId, update.fare)
      when (val result = updateTripsUseCase.execute(input)) {
        is UseCaseResult.Failure -> onUseCaseError(result.error)
        is UseCaseResult.Success -> {
          updateOrderState {
            // Only the trip id picks the slot: an id that does not match the outbound trip always
            // replaces the inbound trip.
            if (it.outboundTrip?.tripId == update.tripId) {
              it.copy(outboundTrip = result.value.updatedTrip)
            } else {
              it.copy(inboundTrip = result.value.updatedTrip)
            }
          }
          // orderState is read after the update, so the cart is built from the replaced trip.
          createCart(requireNotNull(orderState.outboundTrip), orderState.inboundTrip)
        }
      }
    }
  }

  /**
   * Shared by first creation and fare updates; the cart always covers both trips together.
   */
  private suspend fun createCart(
    outboundTrip: TripModel,
    inboundTrip: TripModel?
  ) {
    val input = CreateCartUseCaseInput(outboundTrip, inboundTrip, serviceFeeVariant)
    when (val result = createCartUseCase.execute(input)) {
      is UseCaseResult.Failure -> onUseCaseError(result.error)
      is UseCaseResult.Success -> {
        // The trips and cart are stored before the redirect check, so they are also in the session
        // when routing to guidance.
        updateOrderState {
          it.copy(
            outboundTrip = outboundTrip,
            inboundTrip = inboundTrip,
            cart = result.value.cart,
            serviceFeeVariant = serviceFeeVariant
          )
        }
        if (outboundTrip.shouldRedirect(inboundTrip)) {
          view?.route(BookingGuidance(BookingGuidance.Mode.OUTCLICKS))
        } else {
          // Runs before renderTrips so that the rendered trips already carry the fetched fare
          // descriptions.
          pullFareDescriptions(outboundTrip, inboundTrip)
          renderTrips()
        }
      }
    }
  }

  private suspend fun pullFareDescriptions(
    outboundTrip: TripModel,
    inboundTrip: TripModel?
  ) {
    // Makes one sequential fare-info call for each fare of each transport segment; two segments
    // with three fares each make six calls.
    val updatedOutboundTrip =
      outboundTrip.copy(segments = outboundTrip.segments.pullSegmentFares(outboundTrip.tripId))
    val updatedInboundTrip =
      inboundTrip?.let { it.copy(segments = it.segments.pullSegmentFares(it.tripId)) }

    updateOrderState {
      it.copy(outboundTrip = updatedOutboundTrip, inboundTrip = updatedInboundTrip)
    }
  }

  private suspend fun List<SegmentModel>.pullSegmentFares(tripId: String): List<SegmentModel> =
    map { segment ->
      when (segment) {
        is Transport -> {
          // The segment's booking token is passed alongside each fare's own booking token.
          segment.copy(fares = segment.fares.map { it.pullInfoForFare(segment.bookingToken, tripId) })
        }
        else -> segment
      }
    }

  private suspend fun FareModel.pullInfoForFare(segmentToken: String, tripId: String): FareModel {
    val input = GetFareInfoUseCaseInput(tripId, segmentToken, bookingToken)

    return when (val result = getFareInfoUseCase.execute(input)) {
      is UseCaseResult.Failure -> {
        logError("Fetching fare description failed for fare $bookingToken in segment $segmentToken")
        this
      }
      is UseCaseResult.Success -> result.value.fare
    }
  }

  /**
   *  Creates an input model for [CreateTripsUseCase].
   */
  private fun SearchStateModel.createCreateTripUseCaseInput(): CreateTripsUseCaseInput =
    CreateTripsUseCaseInput(
      checkNotNull(outboundSearchId) { "OutboundSearchId expected \n$sessionState" },
      checkNotNull(outboundResult) { "OutboundSearchResult expected \n$sessionState" },
      inboundSearchId,
      inboundResult
    )

  /**
   *  Returns if there are no inclicks and at least two outclicks in the [TripModel]s.
   */
  private fun TripModel.shouldRedirect(
    inboundTrip: TripModel?
  ): Boolean {
    // Counts segments across both trips. For example, one outclick outbound and one inbound with
    // no inclicks gives 0 and 2, which returns true; a one-way trip with a single outclick gives 0
    // and 1, which returns false.
    val inclicksCount = inclickSegments.size + (inboundTrip?.inclickSegments?.size ?: 0)
    val outclicksCount = outclickSegments.size + (inboundTrip?.outclickSegments?.size ?: 0)
    return inclicksCount == 0 && outclicksCount >= 2
  }

  private fun onNavigateBack() {
    // A deep-linked screen has no earlier step to return to, so the whole session is reset
    // instead.
    if (isDeepLinkNavigation) {
      resetAndNavigateSplash()
    } else {
      // The scope is cancelled first, so an in-flight use case cannot rewrite order state after
      // the rollback.
      scope.cancel()
      rollbackSearchState()
      rollbackOrderState()
      view?.route(NavigationBack)
    }
  }

  private fun rollbackSearchState() {
    // Undoes one search step: if an inbound result exists, only it is dropped; otherwise the
    // inbound search id is cleared.
    sessionState.searchState = if (searchState.inboundResult != null) {
      searchState.copy(inboundResult = null)
    } else {
      searchState.copy(inboundSearchId = null)
    }
  }

  private fun rollbackOrderState() {
    updateOrderState {
      // Clears the trips and the cart and keeps every other order field.
      orderState.copy(
        outboundTrip = null,
        inboundTrip = null,
        cart = null
      )
    }
  }

  private fun onBookNow() {
    val allSegments = mutableListOf<SegmentModel?>().apply {
      addAll(requireNotNull(orderState.outboundTrip) { "OutboundTrip expected" }.transportSegments)
      addAll(orderState.inboundTrip?.transportSegments.orEmpty())
    }

    // True if any selected fare is an inclick; segments that are not Transport, or that have no
    // selected fare, count as not inclick.
    val shouldStartInclick = allSegments
      .map { (it as? Transport)?.selectedFare?.isInclick }
      .contains(true)

    if (shouldStartInclick) {
      view?.route(BookingInformation)
    } else {
      // The outclick route uses the first segment's selected fare token; an empty list makes
      // first() throw NoSuchElementException.
      val selectedFare = (allSegments.first() as? Transport)?.selectedFare
      val bookingToken = requireNotNull(selectedFare?.bookingToken) { "OutclickBookingToken expected" }

      view?.route(BookingOutclick(bookingToken))
    }
  }

  private fun renderTrips() {
    val trips = mutableListOf<TripModel>().apply {
      // Outbound always comes first and inbound second, and this order is passed to the mapper.
      add(requireNotNull(orderState.outboundTrip) { "OutboundTrip expected" })
      orderState.inboundTrip?.let { add(it) }
    }

    val viewModel = Trips(
      trips = trips,
      bookingOverviewModels = presentationMapper.mapTripsToOverviewWidgetModels(trips),
      outclickPartnerName = retrieveRedirectName(),
      travellersCount = travelersCount,
      serviceFee = orderState.cart?.serviceFee
    )
    view?.render(viewModel)
    // Called on every render, including re-renders after fare updates.
    bookingOverviewTracker.trackFirstRender()
  }

  private fun retrieveRedirectName(): String? {
    // A partner name is shown only when the whole order consists of outclicks.
    if (orderState.isOnlyOutclicks.not()) return null

    val outclickSegment = orderState.trips
      .flatMap { it.transportSegments }
      .first()
    val outclickName = outclickSegment.selectedFare?.name

    // Generic fare names that say nothing about the partner.
    val normalPriceNames = listOf("normal", "onboard", "online", "normalpreis")

    return when {
      // A blank or generic name falls back to the carrier of the first leg. For example, "Normal"
      // lowercases to "normal", matches the list and yields the carrier name, while "Flex Saver"
      // is returned unchanged.
      outclickName.isNullOrBlank() || normalPriceNames.contains(outclickName.toLowerCase()) ->
        outclickSegment.legs.first().carrierName
      else -> outclickName
    }
  }

  private fun onUseCaseError(error: ErrorModel) {
    // An outdated cache result keeps the user on this screen with OutdatedData; any other error is
    // stored in the session and then follows the same path as Back.
    if (error == BookingCacheResultOutdated) view?.render(OutdatedData)
    else {
      sessionState.error = error
      onNavigateBack()
    }
  }

  private fun onRefreshSearch() {
    // Refresh discards the whole order and every search id and result, keeping the remaining
    // search fields.
    sessionState.orderState = OrderState()
    sessionState.searchState = searchState.copy(
      outboundSearchId = null,
      outboundResult = null,
      inboundSearchId = null,
      inboundResult = null
    )
    view?.route(SearchResults())
  }

  private fun resetAndNavigateSplash() {
    // Clears the entire session before routing to the splash screen.
    sessionState.clear()
    view?.route(StartupSplash)
  }

  private fun updateOrderState(update: (OrderState) -> OrderState) {
    // The read, transform and write steps are not atomic, but all callers run on the main
    // dispatcher.
    sessionState.orderState = update(orderState)
  }
}
