/*
 * Drives the home search form: it turns UI events into navigation, edits of the search state kept
 * in the session, and renders of the search-parameter and bookmark-count models. The one-way,
 * round-trip and swap-stops events read the session's search state, apply a pure transform, store
 * the result back and render it at once. Loading the initial state and counting bookmarks run on a
 * main-thread coroutine scope that onAttach creates and onDetach cancels, so events that launch
 * coroutines work only between those two calls. Performing a search first validates the stops,
 * then either re-renders the form with the error or saves, tracks and routes to results.
 */
package fenrivik.feature.home.search.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.org.threeten.bp.format
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput
import fenrivik.feature.home.search.presentation.HomeSearchUiModel.SearchParamsReady
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseInput
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseOutput
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseInput
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseOutput
import fenrivik.model.SearchModel
import fenrivik.model.SearchStateModel
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomeSearchPresenter(
        private val sessionState: SessionState,
        private val useCaseInitializeSearchState: UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput>,
        private val useCaseSaveRecentSearch: UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput>,
        private val getBookmarksCountUseCase: UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>,
        private val tracker: Tracker
) : PresenterBase<HomeSearchUiEvent, HomeSearchUiModel>() {
    /**
     * Either stop may be null, so a swap can move a null into the other slot as well.
     */
    private val onInvertStops: (currentState: SearchStateModel) -> SearchStateModel = {
        it.copy(
                arrivalStop = it.departureStop,
                departureStop = it.arrivalStop)
    }
    /**
     * A null inbound date is what marks a one-way trip: the form hides the return date and
     * tracking reports "oneWay".
     */
    private val searchIsOneWay: (currentState: SearchStateModel) -> SearchStateModel = {
        it.copy(inboundDate = null)
    }
    /**
     * Switching to round trip seeds the return date with the outbound date, so isRoundTrip becomes
     * true at once.
     */
    private val searchIsRoundTrip: (currentState: SearchStateModel) -> SearchStateModel = {
        it.copy(inboundDate = it.outboundDate)
    }
    /**
     * Throws IllegalStateException, with the session dumped into the message, when no search state
     * has been set, so every synchronous edit and performing a search need a state already in the
     * session.
     */
    private fun retrieveSearchState(): SearchStateModel =
            sessionState.searchState ?: error("SearchStateModel not set \n$sessionState")

    /**
     * Read, transform, write back, then return the new state so the caller can render it without
     * reading the session again.
     */
    private fun updateSearchState(update: (currentState: SearchStateModel) -> SearchStateModel): SearchStateModel =
            update.invoke(retrieveSearchState()).also { sessionState.searchState = it }

    /**
     * A fresh scope is created on each attach; touching it before the first onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    override fun onAttach(view: View<HomeSearchUiModel>) {
        super.onAttach(view)
        // Main dispatcher so renders issued from launched coroutines happen on the main thread.
        scope = CoroutineScope(Dispatchers.Main)
        sessionState.start()
    }

    override fun onDetach() {
        // Cancelling the scope also stops unfinished recent-search saves, because those run as
        // children of this scope even though they use Dispatchers.Default.
        scope.cancel()
        super.onDetach()
    }

    /**
     * Refresh and GetSearchParams both reload the state through the use case; the Select* stop and
     * date events only navigate, passing their string keys unchanged.
     */
    override fun onUiEvent(event: HomeSearchUiEvent) {
        when (event) {
            HomeSearchUiEvent.Refresh -> displaySearchState()
            HomeSearchUiEvent.SelectDeparture -> view?.route(Route.SearchStops("stops_departure"))
            HomeSearchUiEvent.SelectArrival -> view?.route(Route.SearchStops("stops_arrival"))
            HomeSearchUiEvent.SelectOneDate -> view?.route(Route.SearchDates("search_dates_one"))
            HomeSearchUiEvent.SelectTwoDates -> view?.route(Route.SearchDates("search_dates_two"))
            HomeSearchUiEvent.SelectPassengers -> view?.route(Route.SearchPassengers)
            HomeSearchUiEvent.SelectOneWay -> onSearchChanged(onUpdate = searchIsOneWay)
            HomeSearchUiEvent.SelectRoundTrip -> onSearchChanged(onUpdate = searchIsRoundTrip)
            HomeSearchUiEvent.InvertStops -> onSearchChanged(onUpdate = onInvertStops)
            HomeSearchUiEvent.PerformSearch -> onPerformSearch()
            HomeSearchUiEvent.OpenBookmarks -> openBookmarks()
            HomeSearchUiEvent.GetSearchParams -> displaySearchState()
            HomeSearchUiEvent.GetBookmarksCount -> getBookmarksCount()
        }
    }

    /**
     * Runs synchronously on the caller's thread and does not use the coroutine scope.
     */
    private fun onSearchChanged(onUpdate: (currentState: SearchStateModel) -> SearchStateModel) {
        updateSearchState(onUpdate)
                .run(::createSearchParamsUiModel)
                .also { view?.render(it) }
    }

    /**
     * The state comes from the initialize use case, not from the session; view is checked again
     * after the suspension because it may have gone by then.
     */
    private fun displaySearchState() {
        scope.launch {
            val loadedState = loadSearchState()
            view?.render(createSearchParamsUiModel(loadedState))
        }
    }

    private fun getBookmarksCount() {
        scope.launch {
            // A Failure is treated as impossible and throws inside the coroutine.
            when (val result = getBookmarksCountUseCase.execute(GetBookmarksCountUseCaseInput)) {
                is UseCaseResult.Failure -> error("this useCase should not fail")
                is UseCaseResult.Success -> {
                    val bookmarksReady = HomeSearchUiModel.BookmarksReady(result.value.bookmarksCount)
                    view?.render(bookmarksReady)
                }
            }
        }
    }

    /**
     * Any result other than Success, or a Success whose searchState is null, throws with the
     * result in the message.
     */
    private suspend fun loadSearchState() =
            useCaseInitializeSearchState.execute(InitializeSearchStateUseCaseInput)
                    .let { result ->
                        (result as? UseCaseResult.Success)
                                ?.value
                                ?.searchState
                                ?: error("Unexpected use case result: $result")
                    }

    /**
     * Validation uses the state stored in the session, not a freshly loaded one.
     */
    private fun onPerformSearch() {
        retrieveSearchState()
                .also { state ->
                    state.getSearchStateError()
                            ?.also { errorUiModel ->
                                createSearchParamsUiModel(state)
                                        .copy(error = errorUiModel)
                                        .also { view?.render(it) }
                            }
                            ?: run {
                                // Launched and not awaited, so the route to results happens before
                                // the save finishes.
                                state.saveRecentSearch()
                                trackSearch(state)
                                view?.route(Route.SearchResults())
                            }
                }
    }

    private fun SearchStateModel.saveRecentSearch() {
        // The non-null assertions rely on getSearchStateError having already rejected missing
        // stops.
        scope.launch(Dispatchers.Default) {
            SearchModel(
                    departureStop = departureStop!!,
                    arrivalStop = arrivalStop!!,
                    outboundDate = outboundDate,
                    inboundDate = inboundDate
            ).also { searchModel -> useCaseSaveRecentSearch.execute(SaveRecentSearchUseCaseInput(searchModel)) }
        }
    }

    /**
     * Checks run in order and the first match wins: with both stops null only MissingDeparture is
     * reported; equal stops are compared with equals.
     */
    private fun SearchStateModel.getSearchStateError(): HomeSearchUiModel.SearchParamsReady.SearchUiError? =
            when {
                departureStop == null -> SearchParamsReady.SearchUiError.MissingDeparture
                arrivalStop == null -> SearchParamsReady.SearchUiError.MissingArrival
                arrivalStop == departureStop -> SearchParamsReady.SearchUiError.SameDepartureArrival
                else -> null
            }

    private fun createSearchParamsUiModel(searchState: SearchStateModel) = searchState.run {
        // A missing stop renders as an empty name rather than null.
        val departureStopName = departureStop?.name.orEmpty()
        val arrivalStopName = arrivalStop?.name.orEmpty()
        // The invert control shows only when both names are non-blank, e.g. departure "A" with no
        // arrival gives false; passengers with discount ids {1,2} and {2} give discountCards = 2.
        SearchParamsReady(
                stopDeparture = departureStopName,
                stopArrival = arrivalStopName,
                stopsDisplayInvert = departureStopName.isNotBlank() && arrivalStopName.isNotBlank(),
                dateOutbound = outboundDate,
                dateInbound = inboundDate,
                dateDisplayInbound = inboundDate != null,
                passengers = passengers.size,
                // distinct discount ids over all passengers
                discountCards = passengers.flatMap { it.discountIds }.toSet().size
        )
    }

    private fun trackSearch(state: SearchStateModel) {

        // Stops and return date fall back to empty strings, which are filtered out below.
        val params = state.run {
            mapOf(
                    "source" to departureStop?.name.orEmpty(),
                    "destination" to arrivalStop?.name.orEmpty(),
                    "departureDate" to outboundDate.format("dd.MM.yyyy 00:00"),
                    "returnDate" to (inboundDate?.format("dd.MM.yyyy 00:00") ?: ""),
                    "numOfPassengers" to passengers.size.toString(),
                    "searchType" to if (inboundDate == null) "oneWay" else "returnTrip"
            )
        }
        // Empty values are dropped, so a one-way search sends no returnDate key and a nameless
        // stop sends no source or destination.
        tracker.trackEvent(
                event = TrackingEvent.NEW_SEARCH,
                extras = params.filterValues { it.isNotEmpty() }
        )
    }

    private fun openBookmarks() {
        // Navigation is requested before the tracking event is sent.
        view?.route(Route.BookmarkGroup)
        tracker.trackEvent(
                TrackingEvent.BOOKMARK_OPEN_GROUP_SCREEN,
                extras = mapOf("from_where" to "homescreen")
        )
    }
}
