/*
 * Builds a SearchResultsPresenter around the real session and persistent state, with each use case
 * replaced by an object that returns a fixed answer or throws. It attaches a view that records
 * every rendered model. The same four results are served for every search; each UI event is sent
 * in turn, and the results of the last Results model are compared. The filter events build on each
 * other, so the order of the steps matters: the change and time window checks assume every vehicle
 * has been enabled again.
 */
package fenrivik.feature.search.results

import fenrivik.Application
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseInput
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseOutput
import fenrivik.feature.search.results.presentation.SearchResultsPresenter
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent
import fenrivik.feature.search.results.presentation.SearchResultsUiModel
import fenrivik.feature.search.results.presentation.widget.SearchResultsItineraryFilterValues
import fenrivik.feature.search.results.presentation.widget.SearchResultsItineraryFilterValues.TimeWindow
import fenrivik.feature.search.results.presentation.widget.SearchResultsVehicleFilterValues
import fenrivik.feature.search.results.presentation.widget.SortByDeparture
import fenrivik.feature.search.results.presentation.widget.SortByDuration
import fenrivik.feature.search.results.presentation.widget.SortByPrice
import fenrivik.feature.search.results.state.SearchResultsPersistentStateImpl
import fenrivik.feature.search.results.tracking.SearchResultTracker
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseInput
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseOutput
import fenrivik.model.CurrencyModel
import fenrivik.model.EmissionsCategory
import fenrivik.model.FareModel
import fenrivik.model.LegModel
import fenrivik.model.MoneyModel
import fenrivik.model.PassengerModel
import fenrivik.model.SearchResultModel
import fenrivik.model.SearchStateModel
import fenrivik.model.SegmentModel
import fenrivik.model.StopModel
import fenrivik.model.TransportModel.Type
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * The rules the results list rests on: which results each filter keeps and the order of the
 * sorts.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsFilteringTest {

    private val eur = CurrencyModel("EUR", "€", true)
    /**
     * Every render is appended here; listed clears it before each event so that only that event's
     * models are read.
     */
    private val shown = mutableListOf<SearchResultsUiModel>()

    /** A result of one leg per type, the legs an hour apart, leaving at the given time. */
    private fun result(departure: String, price: Int, vararg types: Type): SearchResultModel {
        // Legs start at the given time on a fixed UTC date, each two hours after the last and one
        // hour long, so n legs last 2n - 1 hours with n - 1 changes; busesAt18, for example, runs
        // from 18:00 to 23:00 with two changes.
        val start = OffsetDateTime.of(2030, 5, 6, 0, 0, 0, 0, ZoneOffset.UTC).with(LocalTime.parse(departure))
        val legs = types.mapIndexed { i, type ->
            LegModel(start.plusHours(i * 2L), "A$i", null, null, start.plusHours(i * 2L + 1), "B$i", null, null, null, null, "x", type,
                    org.threeten.bp.Duration.ofHours(1))
        }
        // Only the amount differs between the results' fares, so price order follows the price
        // argument.
        val fare = FareModel("f", FareModel.Type.INCLICK, null, null, null, null, null, MoneyModel(price, eur), null)
        return SearchResultModel(listOf(SegmentModel.Transport(departure, null, listOf(fare), null, legs)), 10, EmissionsCategory.LOW)
    }

    private val trainAt7 = result("07:00", 3000, Type.TRAIN)
    private val planeAt9 = result("09:00", 9000, Type.PLANE)
    private val trainAndBusAt12 = result("12:00", 2000, Type.TRAIN, Type.BUS)
    private val busesAt18 = result("18:00", 1000, Type.BUS, Type.BUS, Type.BUS)

    /**
     * Each answer always succeeds with the function's value; the ones for use cases this test
     * should never reach call error, so reaching one fails the test.
     */
    private fun <I : Any, O> answer(output: (I) -> O) = object : UseCase<I, O> {
        override suspend fun execute(input: I): UseCaseResult<O> = UseCaseResult.Success(output(input))
    }

    private fun presenter(): SearchResultsPresenter {
        val component = (RuntimeEnvironment.getApplication() as Application).applicationComponent
        component.sessionState().searchState = SearchStateModel(eur, departureStop = StopModel.City(1, "A", "DE"), arrivalStop = StopModel.City(2, "B", "DE"),
                outboundSearchId = "out", passengers = listOf(PassengerModel.createDefaultPassenger()))
        return SearchResultsPresenter(SearchResultsPersistentStateImpl(component.applicationContext()), component.sessionState(), answer { error("created") },
                answer<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput> {
                    RetrieveSearchResultsUseCaseOutput(true, listOf(trainAt7, planeAt9, trainAndBusAt12, busesAt18))
                },
                SearchResultTracker(false, component.userPreferences(), component.tracker(), component.sessionState(), component.remoteConfig()),
                component.remoteConfig(), answer { error("shared") }, answer { error("counted") }, answer { error("bookmarked") },
                answer<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput> { PopulateBookmarksUseCaseOutput(it.models, "") }
        ).apply {
            // Routes are ignored; only rendered models matter here.
            onAttach(object : View<SearchResultsUiModel> {
                override fun render(model: SearchResultsUiModel) { shown.add(model) }
                override fun route(route: Route) {}
            })
        }
    }

    /**
     * Waits for a Results or Empty model, then returns the results of the last model shown, or
     * null when that model is not Results.
     */
    private fun SearchResultsPresenter.listed(event: SearchResultsUiEvent): List<SearchResultModel>? {
        shown.clear()
        onUiEvent(event)
        waitUntil { shown.any { it is SearchResultsUiModel.Results || it is SearchResultsUiModel.Empty } }
        return (shown.last() as? SearchResultsUiModel.Results)?.searchResults
    }

    private val allVehicles = SearchResultsVehicleFilterValues(trainEnabled = true, planeEnabled = true, busEnabled = true, carEnabled = true)
    /**
     * The defaults keep every result: price order, no change limit and no time window.
     */
    private fun itinerary(sort: fenrivik.feature.search.results.presentation.widget.SearchResultsSortStrategy = SortByPrice(), maxChanges: Int = Int.MAX_VALUE,
                          window: TimeWindow? = null) = SearchResultsItineraryFilterValues(sort, maxChanges, window)

    @Test
    fun eachFilterKeepsOnlyMatchingResultsInTheChosenOrder() {
        val presenter = presenter()
        // Price order by amount: 1000, 2000, 3000, 9000.
        assertEquals(listOf(busesAt18, trainAndBusAt12, trainAt7, planeAt9), presenter.listed(SearchResultsUiEvent.InitSearch(allVehicles, itinerary())))
        assertEquals(listOf(trainAt7, planeAt9, trainAndBusAt12, busesAt18), presenter.listed(SearchResultsUiEvent.ItineraryFilterChanged(itinerary(SortByDeparture()))))
        // Durations are 1, 1, 3 and 5 hours, so duration order matches departure order, with the
        // one-hour tie in the order served.
        assertEquals(listOf(trainAt7, planeAt9, trainAndBusAt12, busesAt18), presenter.listed(SearchResultsUiEvent.ItineraryFilterChanged(itinerary(SortByDuration()))))

        // A result with any leg of a disabled vehicle is dropped
        assertEquals(listOf(trainAt7, planeAt9), presenter.listed(SearchResultsUiEvent.VehicleFilterChanged(allVehicles.copy(busEnabled = false))))
        // Disabling trains drops the two results with a train leg; turning off trains, planes and
        // buses leaves nothing, so no Results model is shown and listed returns null.
        assertEquals(listOf(planeAt9, busesAt18), presenter.listed(SearchResultsUiEvent.VehicleFilterChanged(allVehicles.copy(trainEnabled = false))))
        assertEquals(null, presenter.listed(SearchResultsUiEvent.VehicleFilterChanged(allVehicles.copy(trainEnabled = false, planeEnabled = false, busEnabled = false))))

        // The change limit and both ends of a time window are inclusive
        presenter.listed(SearchResultsUiEvent.VehicleFilterChanged(allVehicles))
        // The unchecked event above enables every vehicle again; with at most one change only
        // busesAt18, which has two, is dropped, and price order remains.
        assertEquals(listOf(trainAndBusAt12, trainAt7, planeAt9), presenter.listed(SearchResultsUiEvent.ItineraryFilterChanged(itinerary(maxChanges = 1))))
        val window = TimeWindow(LocalTime.of(7, 0), LocalTime.of(12, 0), LocalTime.of(8, 30), LocalTime.of(15, 0))
        // With departure bounds 07:00 to 12:00 and arrival bounds 08:30 to 15:00, trainAt7 is
        // dropped for arriving at 08:00, trainAndBusAt12 stays on both upper ends, and busesAt18
        // leaves too late.
        assertEquals(listOf(trainAndBusAt12, planeAt9), presenter.listed(SearchResultsUiEvent.ItineraryFilterChanged(itinerary(window = window))))
        // Without arrival bounds only the departure range applies, so trainAt7 is back and
        // busesAt18 stays out.
        assertEquals(listOf(trainAndBusAt12, trainAt7, planeAt9),
                presenter.listed(SearchResultsUiEvent.ItineraryFilterChanged(itinerary(window = TimeWindow(LocalTime.of(7, 0), LocalTime.of(12, 0), null, null)))))
    }
}
