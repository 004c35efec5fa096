/*
 * Builds the home search presenter and the three use cases it depends on, each from the session
 * state, repositories and tracker handed in as parameters. HomeSearchView passes a new instance of
 * this class to the DaggerHomeSearchComponent builder, together with the application component,
 * before asking the built component for its presenter. Both providePresenter and
 * provideUseCaseInitializeSearchState take a SessionState, and a SearchRepository backs both
 * initialising the search state and saving recent searches.
 */
package fenrivik.feature.home.search.di

import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCase
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput
import fenrivik.feature.home.search.presentation.HomeSearchPresenter
import fenrivik.feature.home.search.presentation.HomeSearchUiEvent
import fenrivik.feature.home.search.presentation.HomeSearchUiModel
import fenrivik.feature.search.usecase.InitializeSearchStateUseCase
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseInput
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseOutput
import fenrivik.feature.search.usecase.SaveRecentSearchUseCase
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseInput
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseOutput
import fenrivik.repository.bookmark.BookmarkRepository
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.search.SearchRepository
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

class HomeSearchModule {

    /**
     * Wraps the three use cases and the tracker in a HomeSearchPresenter; the constructor takes
     * the bookmark-count use case before the tracker, so its argument order differs from this
     * method's parameter list.
     */
    fun providePresenter(
        sessionState: SessionState,
        useCaseInitializeSearchState: UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput>,
        useCaseSaveRecentSearch: UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput>,
        tracker: Tracker,
        getBookmarksCountUseCase: UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>
    ): Presenter<HomeSearchUiEvent, HomeSearchUiModel> {
        return HomeSearchPresenter(
            sessionState,
            useCaseInitializeSearchState,
            useCaseSaveRecentSearch,
            getBookmarksCountUseCase,
            tracker
        )
    }

    /**
     * Initialising the search state combines the session state with the search, passenger and
     * currency repositories.
     */
    fun provideUseCaseInitializeSearchState(
        sessionState: SessionState,
        searchRepository: SearchRepository,
        passengerRepository: PassengerRepository,
        currencyRepository: CurrencyRepository
    ): UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput> {
        return InitializeSearchStateUseCase(sessionState, searchRepository, passengerRepository, currencyRepository)
    }

    fun provideUseCaseSaveRecentSearch(searchRepository: SearchRepository): UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput> {
        return SaveRecentSearchUseCase(searchRepository)
    }

    fun provideGetBookmarksCountUseCase(bookmarkRepository: BookmarkRepository): UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> {
        return GetBookmarksCountUseCase(bookmarkRepository)
    }
}
