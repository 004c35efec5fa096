/*
 * Supplies the object graph for the search-stops screen. It provides geolocation access and three
 * stop use cases built on the shared API client, stop mapper and search repository. It also
 * provides the presenter that combines those use cases with the session state. The presenter is
 * handed out typed as PresenterBase over the screen's UI events and models, so injection targets
 * depend on that base type rather than on SearchStopsPresenter. None of these methods carries a
 * scope annotation, so each request runs the method again and builds fresh objects.
 */
package fenrivik.feature.search.stops.di

import android.content.Context

import dagger.Module
import dagger.Provides

import fenrivik.api.ApiClient
import fenrivik.common.presentation.PresenterBase
import fenrivik.feature.search.stops.mapper.PresentationMapper
import fenrivik.feature.search.stops.presentation.SearchStopsPresenter
import fenrivik.feature.search.stops.presentation.SearchStopsUiEvent
import fenrivik.feature.search.stops.presentation.SearchStopsUiModel
import fenrivik.feature.search.stops.usecase.RetrieveRecentSearchesUseCase
import fenrivik.feature.search.stops.usecase.SearchStopsByLocationUseCase
import fenrivik.feature.search.stops.usecase.SearchStopsUseCase
import fenrivik.geolocation.api.GeolocationApi
import fenrivik.geolocation.api.GeolocationFactory
import fenrivik.geolocation.settings.GeolocationServiceDelegateFactory
import fenrivik.model.mapper.StopModelMapper
import fenrivik.repository.search.SearchRepository
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

@Module
class SearchStopsModule {
    @Provides
    fun provideGeolocationApi(context: Context) = GeolocationFactory(context).create()

    @Provides
    fun provideGeolocationService(context: Context) = GeolocationServiceDelegateFactory.create(context)

    @Provides
    fun provideSearchStopUseCase(apiClient: ApiClient, stopModelMapper: StopModelMapper) = SearchStopsUseCase(apiClient, stopModelMapper)

    /**
     * Takes the same ApiClient and StopModelMapper as the text search case, plus the
     * GeolocationApi provided above.
     */
    @Provides
    fun provideSearchStopByLocationUseCase(apiClient: ApiClient, geolocationApi: GeolocationApi, stopModelMapper: StopModelMapper) =
        SearchStopsByLocationUseCase(apiClient, geolocationApi, stopModelMapper)

    @Provides
    fun provideRecentSearchesUseCase(searchRepository: SearchRepository) = RetrieveRecentSearchesUseCase(searchRepository)

    @Provides
    fun providePresenter(
        sessionState: SessionState,
        searchStopsUseCase: SearchStopsUseCase,
        retrieveRecentSearchesUseCase: RetrieveRecentSearchesUseCase,
        searchStopsByLocationUseCase: SearchStopsByLocationUseCase
    ): PresenterBase<SearchStopsUiEvent, SearchStopsUiModel> {
        // Built directly rather than requested from the graph, so every presenter receives its own
        // mapper instance.
        val presentationMapper = PresentationMapper()
        return SearchStopsPresenter(
            sessionState = sessionState,
            retrieveRecentSearches = retrieveRecentSearchesUseCase,
            searchStops = searchStopsUseCase,
            searchStopsByLocationUseCase = searchStopsByLocationUseCase,
            presentationMapper = presentationMapper
        )
    }

    @Provides
    fun provideTracker(tracker: Tracker): Tracker {
        return tracker
    }
}
