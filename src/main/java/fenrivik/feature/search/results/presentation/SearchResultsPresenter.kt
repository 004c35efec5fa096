/*
 * Drives the search results screen by turning UI events into use case calls, then rendering UI
 * models or routing on the attached view. A search starts with InitSearch. If no outbound search
 * id is stored in sessionState, it first creates the search. It then polls results every four
 * seconds until the search finishes or fails, caching the last output. Each render filters and
 * sorts the cached results off the main thread, adds bookmark data and shows them. The chosen fare
 * is written back into sessionState.searchState, which also decides the trip part, and all work
 * runs in a MainScope that is recreated on attach and cancelled on detach.
 */
package fenrivik.feature.search.results.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logToRemote
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseInput
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseOutput
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseInput
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseOutput
import fenrivik.feature.search.results.presentation.helper.RecommendationType
import fenrivik.feature.search.results.presentation.helper.getRecommendations
import fenrivik.feature.search.results.presentation.widget.SearchResultsItineraryFilterValues
import fenrivik.feature.search.results.presentation.widget.SearchResultsVehicleFilterValues
import fenrivik.feature.search.results.state.SearchResultsPersistentState
import fenrivik.feature.search.results.tracking.SearchResultTracker
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseInput
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseOutput
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseInput
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseOutput
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput
import fenrivik.model.ErrorModel
import fenrivik.model.OrderState
import fenrivik.model.SearchResultModel
import fenrivik.model.TransportModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.state.SessionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalTime

/**
 * Inclusive time comparisons used by filterTimes: 10:00 counts as both equal-or-after and
 * equal-or-before 10:00, so a window's own bounds are kept.
 */
fun LocalTime.isEqualOrAfter(other: LocalTime) = this == other || this.isAfter(other)
fun LocalTime.isEqualOrBefore(other: LocalTime) = this == other || this.isBefore(other)

/**
 * Keeps the filters, the last polled output and the rendered list as mutable state between events;
 * the trip part is never stored but recomputed from sessionState.searchState each time.
 */
class SearchResultsPresenter(
    private val searchResultsPersistentState: SearchResultsPersistentState,
    private val sessionState: SessionState,
    private val useCaseCreateSearch: UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>,
    private val useCaseRetrieveResults: UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput>,
    private val tracker: SearchResultTracker,
    private val remoteConfig: RemoteConfig,
    private val useCaseCreateTrip: UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput>,
    private val getBookmarksCountUseCase: UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>,
    private val changeItemBookmarkUseCase: UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput>,
    private val populateBookmarksUseCase: UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput>
) : PresenterBase<SearchResultsUiEvent, SearchResultsUiModel>() {

    // Filter events replace only the filters they carry and re-render the cached output with
    // isFiltered set, without polling again.
    override fun onUiEvent(event: SearchResultsUiEvent) {
        when (event) {
            is SearchResultsUiEvent.InitSearch -> onInitSearch(event)
            is SearchResultsUiEvent.Back -> onNavigateBack()
            is SearchResultsUiEvent.SearchResultSelected -> onSearchResultSelected(event)
            is SearchResultsUiEvent.EmissionsHintDismissed -> searchResultsPersistentState.setEmissionsHintDisplayed()
            is SearchResultsUiEvent.VehicleFilterChanged -> {
                filterVehicle = event.values
                onRenderResults(true)
            }
            is SearchResultsUiEvent.ItineraryFilterChanged -> {
                filterItinerary = event.values
                onRenderResults(true)
            }
            is SearchResultsUiEvent.ResetFilters -> {
                filterVehicle = event.vehicleFilter
                filterItinerary = event.itineraryFilter
                onRenderResults(true)
            }
            is SearchResultsUiEvent.Resumed -> onViewResumed()
            is SearchResultsUiEvent.ShareSearchResultItem -> shareSearchResultItem(event)
            is SearchResultsUiEvent.CancelShareSearchResultItem -> shareCartJob?.cancel()
            is SearchResultsUiEvent.ChangeSearchResultBookmarked -> changeSearchResultBookmarked(event)
            is SearchResultsUiEvent.OpenBookmarks -> openBookmarks()
        }
    }

    // Handles Resumed: a session error recorded while the view was away is rendered once and then
    // cleared, the bookmarks flag is refreshed, and the cached output is re-rendered, which does
    // nothing if no poll has succeeded yet.
    private fun onViewResumed() {
        // check if anything unexpected happened while UI was gone
        sessionState.error?.let {
            view?.render(SearchResultsUiModel.Error(it, tripPart))
            sessionState.error = null
        }

        checkHasBookmarks()

        // normal flow
        onRenderResults(false)
    }

    private fun onNavigateBack() {
        // Clears both chosen fares before leaving, so the search state no longer marks any leg as
        // selected; throws IllegalStateException when there is no search state.
        val updatedSearchState = (sessionState.searchState ?: throw IllegalStateException("Expected search state")).copy(
            outboundResult = null,
            inboundResult = null
        )
        sessionState.searchState = updatedSearchState
        view?.route(Route.NavigationBack)
    }

    private fun onInitSearch(search: SearchResultsUiEvent.InitSearch) {
        filterVehicle = search.vehicleFilter
        filterItinerary = search.itineraryFilter

        renderLoading()
        workflow()
    }

    // Picks the next step from sessionState.searchState. For example, on a round trip with no ids
    // yet, it creates the search, stores the ids, re-enters here and polls the outbound id; on a
    // later InitSearch, once the outbound fare is stored, it polls the inbound id instead.
    private fun workflow() {
        // Fails fast when nothing is left to search: a one-way trip with its fare chosen, or a
        // round trip with both fares chosen.
        if (!isRoundTrip() && isOutboundSelected()) {
            throw IllegalStateException("Single trip fare is already selected")
        }

        if (isRoundTrip() && isOutboundSelected() && isInboundSelected()) {
            throw IllegalStateException("Round trip fares are already selected")
        }

        if (!isOutboundSelected()) {
            val searchId = outboundSearchId()
            if (searchId == null) executeCreateSearch() else executeRetrieveResults(searchId)
            return
        }

        if (isRoundTrip()) {
            // On a round trip with the outbound fare chosen, the inbound id must exist;
            // executeCreateSearch stores it together with the outbound id.
            executeRetrieveResults(inboundSearchId() ?: throw IllegalStateException("InboundSearchId is not set \n$sessionState"))
            return
        }
    }

    private fun executeCreateSearch() {
        scope.launch {
            // The search state check runs inside the coroutine, so a missing state throws there
            // and not in the caller.
            val search = sessionState.searchState ?: throw IllegalStateException("SearchStateModel not set")
            when (val result = useCaseCreateSearch.execute(CreateSearchUseCaseInput(search))) {
                is UseCaseResult.Success -> {
                    // Keeps all other search fields and stores the three ids from the use case;
                    // the following workflow call then finds an outbound id and starts polling.
                    sessionState.searchState = search.copy(
                        searchRequestId = result.value.searchRequestId,
                        outboundSearchId = result.value.outboundSearchId,
                        inboundSearchId = result.value.inboundSearchId
                    )
                    workflow()
                }
                is UseCaseResult.Failure -> onUseCaseError(result.error)
            }
        }
    }

    // Polls the results until the search is finished or fails
    private fun executeRetrieveResults(searchId: String) {
        // The job is stored so the loop can cancel itself; cancelling makes isActive false and
        // ends the loop at its next check, while detaching cancels the whole scope, including a
        // pending delay.
        job = scope.launch {
            while (isActive) {
                when (val result = useCaseRetrieveResults.execute(
                    RetrieveSearchResultsUseCaseInput(
                        searchId,
                        sessionState.searchState?.searchRequestId ?: ""
                    )
                )) {
                    is UseCaseResult.Success -> {
                        latestOutput = result.value
                        onRenderResults(false)

                        if (result.value.isSearchFinished) {
                            job?.cancel()
                        } else {
                            // Waits 4000 ms between polls while the search runs; a search that
                            // finishes on the third poll renders three times after about eight
                            // seconds of delays.
                            delay(4000L)
                        }
                    }
                    is UseCaseResult.Failure -> {
                        // A failed poll shows the error for the current trip part and stops
                        // polling; latestOutput keeps the last good output.
                        onUseCaseError(result.error)
                        job?.cancel()
                    }
                }
            }
        }
    }

    private fun onUseCaseError(error: ErrorModel) {
        view?.render(SearchResultsUiModel.Error(error, tripPart))
    }

    // The diagnostic log is sent before the date and passenger checks below, so the state is
    // recorded even when they throw.
    private fun renderLoading() {
        val search = sessionState.searchState
        val outbound = isOutboundSelected()

        val msg = StringBuilder()
        msg.append("searchStateIsNull:${search == null}")
        msg.append("\n")

        msg.append("orderStateIsNull:${sessionState.orderState == null}")
        msg.append("\n")

        msg.append("isOutboundSelected:$outbound")
        msg.append("\n")

        // Once the outbound fare is chosen, the inbound leg is loading, so the inbound date is
        // used.
        val date = if (outbound) {
            msg.append("inboundDate:")
            search?.inboundDate
        } else {
            msg.append("outboundDate:")
            search?.outboundDate
        }
        msg.append(date.toString())

        logToRemote(msg.toString())

        // The inbound leg shows the route reversed: departure A and arrival B display "A - B" for
        // outbound or one-way, and "B - A" for inbound.
        val displayed = if (outbound) {
            "${search?.arrivalStop?.name} - ${search?.departureStop?.name}"
        } else {
            "${search?.departureStop?.name} - ${search?.arrivalStop?.name}"
        }

        // The emissions hint is shown only when the remote flag is on and the stored flag set by
        // EmissionsHintDismissed is still unset.
        val shouldEnableEmissionsInfo = remoteConfig.getBoolean("flag_should_enable_emissions_info")
        val isEmissionsHintDisplayed = searchResultsPersistentState.wasEmissionsHintDisplayed()

        // Throws IllegalStateException when the leg's date or the passenger list is missing; the
        // passenger count is the list size.
        val loading = SearchResultsUiModel.Loading(
            displayed,
            date ?: throw IllegalStateException("Expected date"),
            search?.passengers?.size ?: throw IllegalStateException("Passengers number is wrong"),
            tripPart,
            shouldEnableEmissionsInfo && !isEmissionsHintDisplayed
        )
        view?.render(loading)
    }

    // Renders from the cached poll output, so filter changes and resume do not poll again;
    // isFiltered only marks the UI model.
    private fun onRenderResults(isFiltered: Boolean) {
        scope.launch {
            // Nothing is rendered before the first successful poll, and since only InitSearch
            // starts polling, the lateinit filters it sets are in place by the time they are read
            // here.
            latestOutput ?: return@launch

            val results = filterAndSort()
            // True only while an output exists and reports the search as unfinished.
            val isSearching = latestOutput?.isSearchFinished == false

            val part = tripPart
            // Tracking runs on every render once the search has finished, including later filter
            // changes and resumes, with the current sort's tracking value and the current leg's
            // search id.
            if (!isSearching) {
                val searchResults = latestOutput?.searchResults ?: throw NullPointerException()
                val sort = filterItinerary.sortStrategy.trackingValue
                tracker.searchResults(searchResults, searchId, sort)
            }

            // An empty list after filtering shows the empty state, which is told whether more
            // results may still arrive.
            if (results.isEmpty()) {
                view?.render(SearchResultsUiModel.Empty(part, isSearching))
            } else {
                val resultsWithBookmarks = populateWithBookmarks(results)
                // Stores the rendered list so bookmark changes can replace single items in place.
                searchResultModels = resultsWithBookmarks.toMutableList()
                renderSearchResultModels(searchResultModels, isFiltered)
            }
        }
    }

    // Runs the filter chain lazily on the default dispatcher: vehicle types, changes, time window,
    // then the chosen sort; a missing output or result list gives an empty list.
    private suspend fun filterAndSort() = withContext(Dispatchers.Default) {
        latestOutput?.searchResults?.asSequence()
            ?.let { filterVehicles(it) }
            ?.let { filterChanges(it) }
            ?.let { filterTimes(it) }
            ?.let { filterItinerary.sortStrategy.sort(it) }
            ?.toList()
            .orEmpty()
    }

    // Drops any result that uses a disabled type. With the bus turned off, a train-plus-bus result
    // is removed and a train-only one stays. The car switch maps to RIDE_SHARE, and with all
    // switches on nothing is removed.
    private fun filterVehicles(seq: Sequence<SearchResultModel>): Sequence<SearchResultModel> {
        val disabledTypes = mutableSetOf<TransportModel.Type>()
        if (!filterVehicle.trainEnabled) disabledTypes.add(TransportModel.Type.TRAIN)
        if (!filterVehicle.planeEnabled) disabledTypes.add(TransportModel.Type.PLANE)
        if (!filterVehicle.busEnabled) disabledTypes.add(TransportModel.Type.BUS)
        if (!filterVehicle.carEnabled) disabledTypes.add(TransportModel.Type.RIDE_SHARE)

        return seq.filterNot { item ->
            item.transportTypes.any { disabledTypes.contains(it) }
        }
    }

    private fun filterChanges(seq: Sequence<SearchResultModel>): Sequence<SearchResultModel> {
        // Keeps results with at most maxChanges changeovers; maxChanges 1 keeps 0 and 1 and drops
        // 2.
        return seq.filter { it.changeOvers <= filterItinerary.maxChanges }
    }

    private fun filterTimes(searchResultsSeq: Sequence<SearchResultModel>): Sequence<SearchResultModel> {
        val timeWindow = filterItinerary.timeWindow ?: return searchResultsSeq

        var resultSeq = searchResultsSeq

        timeWindow.run {
            // A bound pair applies only when both of its ends are set. Bounds are inclusive and
            // compare time of day only, so a departure window of 08:00 to 12:00 keeps 08:00 and
            // 12:00 and drops 12:01.
            if (departureStart != null && departureEnd != null) {
                resultSeq = resultSeq.filter {
                    val departure = it.departureAt.toLocalTime()
                    departure.isEqualOrAfter(departureStart) && departure.isEqualOrBefore(departureEnd)
                }
            }
            // Arrival bounds filter on top of departure bounds, so when both are set a result must
            // pass both.
            if (arrivalStart != null && arrivalEnd != null) {
                resultSeq = resultSeq.filter {
                    val arrival = it.arrivalAt.toLocalTime()
                    arrival.isEqualOrAfter(arrivalStart) && arrival.isEqualOrBefore(arrivalEnd)
                }
            }
        }
        return resultSeq
    }

    private fun onSearchResultSelected(selected: SearchResultsUiEvent.SearchResultSelected) {
        val result = selected.searchResult
        val search = sessionState.searchState ?: throw IllegalStateException("Expected search state")
        // The part is read before the search state is updated, because storing an outbound fare
        // turns the part into RoundTripInbound.
        val part = tripPart
        val updatedSearchState = if (part == SearchResultsUiModel.Part.RoundTripInbound) {
            search.copy(inboundResult = result)
        } else {
            search.copy(outboundResult = result)
        }
        sessionState.searchState = updatedSearchState

        tracker.searchResultSelected(
            selected.clickedItemPosition,
            selected.lastVisibleItemPosition,
            selected.listItemCount,
            selected.adInterval
        )

        // After a round trip's outbound fare, another results screen opens for the inbound leg;
        // one-way and inbound picks start a fresh OrderState and go to the booking overview.
        if (part == SearchResultsUiModel.Part.RoundTripOutbound) {
            view?.route(Route.SearchResults())
        } else {
            sessionState.orderState = OrderState()
            view?.route(Route.BookingOverview())
        }
    }

    // Set by InitSearch and ResetFilters; VehicleFilterChanged and ItineraryFilterChanged each
    // replace one of them.
    private lateinit var filterVehicle: SearchResultsVehicleFilterValues
    private lateinit var filterItinerary: SearchResultsItineraryFilterValues
    // Last successful poll output; every render reads it and it survives filter changes.
    private var latestOutput: RetrieveSearchResultsUseCaseOutput? = null

    private var job: Job? = null
    // Share request in flight, kept so CancelShareSearchResultItem can stop it.
    private var shareCartJob: Job? = null

    // Recreated on each attach, because the scope cancelled by onDetach cannot launch new work.
    private var scope: CoroutineScope = MainScope()

    // A search counts as a round trip exactly when it has an inbound date.
    private fun isRoundTrip(): Boolean =
        sessionState.searchState?.inboundDate != null

    private fun outboundSearchId(): String? =
        sessionState.searchState?.outboundSearchId

    private fun inboundSearchId(): String? =
        sessionState.searchState?.inboundSearchId

    private fun isOutboundSelected(): Boolean =
        sessionState.searchState?.outboundResult != null

    private fun isInboundSelected(): Boolean =
        sessionState.searchState?.inboundResult != null

    override fun onAttach(view: View<SearchResultsUiModel>) {
        super.onAttach(view)
        scope = MainScope()
    }

    // Set only by a render with a non-empty result list; changeSearchResultBookmarked reads it and
    // relies on such a render having happened.
    private lateinit var searchResultModels: MutableList<SearchResultModel>

    // Cancelling the scope stops polling, sharing and bookmark work; Resumed re-renders the cached
    // output but does not relaunch polling.
    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    // Without an inbound date the part is OneWay whatever is stored; on a round trip it is
    // RoundTripOutbound until the outbound fare is stored, then RoundTripInbound.
    private val tripPart: SearchResultsUiModel.Part
        get() = when {
            !isRoundTrip() -> SearchResultsUiModel.Part.OneWay
            isOutboundSelected() -> SearchResultsUiModel.Part.RoundTripInbound
            else -> SearchResultsUiModel.Part.RoundTripOutbound
        }

    // Search id of the leg on screen: the inbound id only in RoundTripInbound, otherwise the
    // outbound id.
    private val searchId: String?
        get() = if (tripPart == SearchResultsUiModel.Part.RoundTripInbound) inboundSearchId() else outboundSearchId()

    // Throws IllegalArgumentException without a search id for the current leg; the click is
    // tracked before the request, so it is recorded even if the request fails or is cancelled.
    private fun shareSearchResultItem(item: SearchResultsUiEvent.ShareSearchResultItem) {
        val searchId = requireNotNull(searchId)
        val input = GetCartLinkUseCaseInput(
            searchId,
            item.searchResult
        )
        tracker.shareCartClicked(
            searchId,
            item.searchResult,
            item.itemIndex
        )
        // Success routes to the returned cart link and failure renders ShareSearchResultFailed;
        // both outcomes are tracked.
        shareCartJob = scope.launch {
            when (val result = useCaseCreateTrip.execute(input)) {
                is UseCaseResult.Success -> {
                    tracker.shareCartShown()
                    view?.route(Route.ShareCartLink(result.value.cartLink))
                }
                is UseCaseResult.Failure -> {
                    tracker.shareCartFailed()
                    view?.render(SearchResultsUiModel.ShareSearchResultFailed(result.error))
                }
            }
        }
    }

    // If the bookmark use case fails, the failure and session state are logged and the unchanged
    // results are returned, so rendering still goes on.
    private suspend fun populateWithBookmarks(results: List<SearchResultModel>): List<SearchResultModel> {
        val input = PopulateBookmarksUseCaseInput(results)

        return when (val result = populateBookmarksUseCase.execute(input)) {
            is UseCaseResult.Success -> result.value.updatedModels
            is UseCaseResult.Failure -> {
                logToRemote("populateWithBookmarks is failed, due to invalid session state ")
                logToRemote(sessionState.toString())

                // Just render not updated search result models
                results
            }
        }
    }

    // The flag sent with the item is true while no outbound fare is chosen, that is, on the
    // one-way and round-trip outbound legs.
    private fun changeSearchResultBookmarked(bookmarked: SearchResultsUiEvent.ChangeSearchResultBookmarked) {
        scope.launch {
            val input = ChangeItemBookmarkUseCaseInput(
                bookmarked.searchResult,
                !isOutboundSelected()
            )
            when (val result = changeItemBookmarkUseCase.execute(input)) {
                is UseCaseResult.Failure -> {
                    logToRemote("changeSearchResultBookmarked is failed, due to invalid session state ")
                    logToRemote(sessionState.toString())

                    // Will not update ui - just skip
                }
                is UseCaseResult.Success -> {
                    // Like sharing, throws IllegalArgumentException without a search id for the
                    // current leg.
                    val searchId = requireNotNull(searchId)
                    tracker.bookmarkChanged(searchId, result.value.updatedModel)

                    // Replace with updated item
                    val index = searchResultModels.indexOf(bookmarked.searchResult)
                    // The item is matched by equals in the last rendered list; if no equal item is
                    // found, nothing is redrawn, but the bookmark flag is still refreshed.
                    if (index >= 0) {
                        searchResultModels[index] = result.value.updatedModel
                        renderSearchResultModels(searchResultModels, false)
                    }

                    checkHasBookmarks()
                }
            }
        }
    }

    // Renders whether any bookmark exists: a count of 0 gives false and 3 gives true; a Failure is
    // treated as impossible and throws IllegalStateException.
    private fun checkHasBookmarks() {
        scope.launch {
            val input = GetBookmarksCountUseCaseInput
            when (val result = getBookmarksCountUseCase.execute(input)) {
                is UseCaseResult.Failure -> {
                    error("for this useCase this result should never be returned")
                }
                is UseCaseResult.Success -> {
                    view?.render(SearchResultsUiModel.HasBookmarksChecked(result.value.bookmarksCount > 0))
                }
            }
        }
    }

    // The recommended, fastest and cheapest picks come from the given list, so they follow the
    // current filters.
    private suspend fun renderSearchResultModels(models: List<SearchResultModel>, isFiltered: Boolean) {
        val isSearching = latestOutput?.isSearchFinished == false
        // The local copy shadows the property, so the part is computed once for this model.
        val tripPart = tripPart

        val recommendations = models.getRecommendations()

        val uiModel = SearchResultsUiModel.Results(
            isSearching,
            isFiltered,
            models,
            tripPart,
            recommendations[RecommendationType.Recommended],
            recommendations[RecommendationType.Fastest],
            recommendations[RecommendationType.Cheapest]
        )
        view?.render(uiModel)
    }

    // Tracks the tap, then routes to the bookmark group.
    private fun openBookmarks() {
        tracker.openBookmarks()
        view?.route(Route.BookmarkGroup)
    }
}
