/*
 * Drives the stop-search screen: UI events start use cases on main-dispatcher coroutines, results
 * become titled list items, and those items are rendered to the attached view. Each stop that a
 * recent-searches, nearest-stops or text-search call returns is also kept in a set, so a later
 * selection can be matched by id. That match is written into the session's search state before
 * navigating back. Selections only resolve for stops that an earlier load or search has put into
 * these sets.
 */
package fenrivik.feature.search.stops.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.search.stops.mapper.PresentationMapper
import fenrivik.feature.search.stops.usecase.RetrieveRecentSearchesUseCaseInput
import fenrivik.feature.search.stops.usecase.RetrieveRecentSearchesUseCaseOutput
import fenrivik.feature.search.stops.usecase.SearchStopsByLocationUseCaseOutput
import fenrivik.feature.search.stops.usecase.SearchStopsUseCaseInput
import fenrivik.feature.search.stops.usecase.SearchStopsUseCaseOutput
import fenrivik.model.StopModel
import fenrivik.repository.state.SessionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchStopsPresenter(
  private val sessionState: SessionState,
  private val retrieveRecentSearches: UseCase<RetrieveRecentSearchesUseCaseInput, RetrieveRecentSearchesUseCaseOutput>,
  private val searchStops: UseCase<SearchStopsUseCaseInput, SearchStopsUseCaseOutput>,
  private val searchStopsByLocationUseCase: UseCase<Unit, SearchStopsByLocationUseCaseOutput>,
  private val presentationMapper: PresentationMapper
) : PresenterBase<SearchStopsUiEvent, SearchStopsUiModel>() {

  /**
   * Holds the latest launched load or search; search and loadNearestStops cancel it before
   * starting, so a stale query cannot render over a newer one.
   */
  private var currentJob: Job? = null

  /**
   * Filled at most once per presenter: an empty list is non-null, so a failed or empty first fetch
   * is also reused on later Load or UseMyLocation events without calling the use case again.
   */
  private var recentSearchesCache: List<SearchStopsListItem>? = null
  private var nearestStopsCache: List<SearchStopsListItem>? = null

  /**
   * Cancelling this in onDetach cancels every coroutine started through scopeMain, including the
   * one in currentJob.
   */
  private val parentJob = Job()
  private val scopeMain = CoroutineScope(Dispatchers.Main + parentJob)

  /**
   * These sets accumulate stops across calls; each is cleared only when its own use case fails.
   */
  private var recentSearches = mutableSetOf<StopModel>()
  private var nearestStops = mutableSetOf<StopModel>()
  private var searchResults = mutableSetOf<StopModel>()

  /**
   * Union in recent, nearest, search order; handleSelection takes the first stop whose id matches.
   */
  private fun getResultPool(): Set<StopModel> {
    return recentSearches + nearestStops + searchResults
  }

  override fun onAttach(view: View<SearchStopsUiModel>) {
    super.onAttach(view)
    // Without a valid session, the screen is left for the startup splash.
    if (sessionState.isValid().not()) {
      view.route(Route.StartupSplash)
    }
  }

  override fun onDetach() {
    parentJob.cancel()
    super.onDetach()
  }

  override fun onUiEvent(event: SearchStopsUiEvent) {
    when (event) {
      is SearchStopsUiEvent.Load -> loadInitialState()
      is SearchStopsUiEvent.Search -> search(event.query)
      is SearchStopsUiEvent.Select -> handleSelection(event)
      is SearchStopsUiEvent.UseMyLocationRequest -> loadNearestStops()
      SearchStopsUiEvent.Back -> view?.route(Route.NavigationBack)
    }
  }

  private fun loadInitialState() {
    // TODO: show loading.
    currentJob = scopeMain.launch {
      // Reuses the cached list when present; otherwise fetches and stores it before rendering.
      val state = recentSearchesCache ?: fetchRecentSearches().also {
        recentSearchesCache = it
      }
      view?.render(SearchStopsUiModel.Ready(state))
    }
  }

  private fun loadNearestStops() {
    // TODO: show loading.
    currentJob?.cancel()
    currentJob = scopeMain.launch {
      val state = nearestStopsCache ?: fetchNearestStops().also {
        nearestStopsCache = it
      }
      view?.render(SearchStopsUiModel.NearestStopsReady(state))
    }
  }

  /**
   * On success, the stops join the selection pool and are grouped under the nearest-cities title;
   * any failure empties nearestStops and yields no items.
   */
  private suspend fun fetchNearestStops(): List<SearchStopsListItem> {
    val output = searchStopsByLocationUseCase.execute(Unit)
    return if (output is UseCaseResult.Success) {
      nearestStops.addAll(output.value.stops)
      mapSearchStopsResultToListItem(
        output.value.stops,
        SearchStopsListItem.NEAREST_CITIES_TITLE
      )
    } else {
      nearestStops.clear()
      return emptyList()
    }
  }

  private suspend fun fetchRecentSearches(): List<SearchStopsListItem> {
    val output = retrieveRecentSearches.execute(RetrieveRecentSearchesUseCaseInput)
    return when (output) {
      is UseCaseResult.Success -> {
        recentSearches.addAll(output.value.stops)
        val items = mutableListOf<SearchStopsListItem>()
        // The recent-searches title is added only with at least one stop, so an empty success
        // renders an empty list.
        if (output.value.stops.isNotEmpty()) {
          items.add(SearchStopsListItem.RECENT_SEARCHES_TITLE)
          items.addAll(output.value.stops.map { presentationMapper.map(it) })
        }
        items
      }
      is UseCaseResult.Failure -> {
        recentSearches.clear()
        emptyList()
      }
    }
  }

  private fun search(query: String) {
    currentJob?.cancel()
    // Clearing the query returns to the recent-searches view, normally from the cache.
    if (query.isEmpty()) {
      loadInitialState()
      return
    }
    currentJob = scopeMain.launch {
      val searchStopsResult = fetchStops(query)
      view?.render(SearchStopsUiModel.Ready(searchStopsResult))
    }
  }

  private suspend fun fetchStops(query: String): List<SearchStopsListItem> {
    // Loading is rendered inside the coroutine, just before the use case runs.
    view?.render(SearchStopsUiModel.Loading)
    val output = searchStops.execute(SearchStopsUseCaseInput(query))
    return if (output is UseCaseResult.Success) {
      searchResults.addAll(output.value.stops)
      mapSearchStopsResultToListItem(output.value.stops, SearchStopsListItem.CITIES_TITLE)
    } else {
      searchResults.clear()
      return emptyList()
    }
  }

  /**
   * Cities come first under the given title, then nodes under NODES_TITLE. For example, [Node A,
   * City B, City C] becomes [citiesTitle, B, C, NODES_TITLE, A]. Stops of any other type get no
   * item.
   */
  private fun mapSearchStopsResultToListItem(
    stops: List<StopModel>,
    citiesTitle: SearchStopsListItem.Title
  ): List<SearchStopsListItem> {
    val items = mutableListOf<SearchStopsListItem>()

    val cities = stops.filterIsInstance<StopModel.City>()
    val nodes = stops.filterIsInstance<StopModel.Node>()
    if (cities.isNotEmpty()) {
      items.add(citiesTitle)
      items.addAll(cities.map { presentationMapper.map(it) })
    }
    if (nodes.isNotEmpty()) {
      items.add(SearchStopsListItem.NODES_TITLE)
      items.addAll(nodes.map { presentationMapper.map(it) })
    }

    return items
  }

  @Suppress("DEPRECATION")
  private fun handleSelection(selection: SearchStopsUiEvent.Select) {
    // Throws IllegalStateException if no search state exists or if the selected id is not in the
    // pool.
    val searchState = sessionState.searchState ?: error("Required value was null.")
    val data = getResultPool().find { it.id == selection.item.id }
      ?: error("Unexpected Stop ${selection.item}")
    // The flag chooses whether the stop replaces the departure or the arrival; the other end keeps
    // its value.
    val updatedState =
      if (selection.isSearchDeparture) {
        searchState.copy(departureStop = data)
      } else {
        searchState.copy(arrivalStop = data)
      }
    // A changed stop invalidates whatever was picked for the previous stops.
    sessionState.searchState = updatedState.copy(
      outboundSearchId = null,
      inboundSearchId = null,
      outboundResult = null,
      inboundResult = null
    )

    // Navigates back only after the new search state has been stored.
    view?.route(Route.NavigationBack)
  }
}
