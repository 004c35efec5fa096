/*
 * Dagger module that wires the search results screen. It builds the presenter from the session
 * state, the persistent state, the tracker, remote config and six use cases, and it supplies those
 * use cases from the API client, the mappers and the bookmark repository. None of its bindings is
 * scoped, so each injection creates fresh instances. The currency is resolved from the session's
 * search state at provision time, with a logged fallback to the repository, and it feeds both the
 * results and cart link use cases.
 */
package fenrivik.feature.search.results.di

import android.content.Context

import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.api.ApiConfig
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.extension.log.logErrorWithReport
import fenrivik.extension.log.logToRemote
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCase
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseInput
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseOutput
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCase
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCase
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseInput
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseOutput
import fenrivik.feature.search.results.presentation.SearchResultsPresenter
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent
import fenrivik.feature.search.results.presentation.SearchResultsUiModel
import fenrivik.feature.search.results.state.SearchResultsPersistentState
import fenrivik.feature.search.results.state.SearchResultsPersistentStateImpl
import fenrivik.feature.search.results.tracking.SearchResultTracker
import fenrivik.feature.search.results.usecase.GetCartLinkUseCase
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseInput
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseOutput
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCase
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseInput
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseOutput
import fenrivik.feature.search.usecase.CreateSearchUseCase
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput
import fenrivik.model.CurrencyModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.SearchResultModelMapper
import fenrivik.model.mapper.TripModelMapper
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.bookmark.BookmarkRepository
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.widget.ad.AdManager

@Module
class SearchResultsModule {
    /**
     * Every dependency is passed straight through by position. The cart link use case arrives as
     * useCaseCreateTrip and the populate bookmarks use case as checkItemBookmarkUseCase.
     */
    @Provides
    fun providePresenter(
        searchResultsPersistentState: SearchResultsPersistentState,
        sessionState: SessionState,
        useCaseCreateSearch: UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>,
        useCaseRetrieveResults: UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput>,
        searchResultTracker: SearchResultTracker,
        remoteConfig: RemoteConfig,
        useCaseCreateTrip: UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput>,
        getBookmarksCountUseCase: UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>,
        changeItemBookmarkUseCase: UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput>,
        checkItemBookmarkUseCase: UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput>
    ): Presenter<SearchResultsUiEvent, SearchResultsUiModel> =
            SearchResultsPresenter(
                searchResultsPersistentState,
                sessionState,
                useCaseCreateSearch,
                useCaseRetrieveResults,
                searchResultTracker,
                remoteConfig,
                useCaseCreateTrip,
                getBookmarksCountUseCase,
                changeItemBookmarkUseCase,
                checkItemBookmarkUseCase
            )

    /**
     * Needs only the API client and error mapper; unlike the results and cart link use cases, it
     * takes no currency.
     */
    @Provides
    fun provideUseCaseCreateSearch(
            api: ApiClient,
            errorMapper: ErrorModelMapper
    ): UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> =
            CreateSearchUseCase(api, errorMapper)

    /**
     * The A/B variant string and the base URL are read once here, when the use case is built, so a
     * remote config change after injection does not reach this instance.
     */
    @Provides
    fun provideGetCartLinkUseCase(api: ApiClient,
                                  tripMapper: TripModelMapper,
                                  errorMapper: ErrorModelMapper,
                                  remoteConfig: RemoteConfig,
                                  apiConfig: ApiConfig,
                                  localeHelper: LocaleHelper,
                                  currencyModel: CurrencyModel) :
            UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput> =
            GetCartLinkUseCase(
                api,
                tripMapper,
                errorMapper,
                currencyModel,
                remoteConfig.getString("config_service_fee_ab_test_variant"),
                apiConfig.baseUrl,
                localeHelper
            )

    /**
     * Gets the same provideCurrency result as the cart link use case, resolved when this use case
     * is built.
     */
    @Provides
    fun provideUseCaseRetrieveResults(api: ApiClient,
                                      searchResultMapper: SearchResultModelMapper,
                                      currencyModel: CurrencyModel) :
            UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput> =
            RetrieveSearchResultsUseCase(api, searchResultMapper, currencyModel)

    /**
     * Unscoped, so each request creates a new SearchResultsPersistentStateImpl over the given
     * context.
     */
    @Provides
    fun provideSearchResultsPersistentState(context: Context): SearchResultsPersistentState =
            SearchResultsPersistentStateImpl(context)

    /**
     * Built fresh for each injection point that asks for an AdManager.
     */
    @Provides
    fun provideAdManager(context: Context, tracker: Tracker, remoteConfig: RemoteConfig) : AdManager =
            AdManager(context, tracker, remoteConfig)

    /**
     * Only the IMS flag is taken from ApiConfig, as a boolean read once at construction.
     */
    @Provides
    fun provideSearchResultTracker(
        tracker: Tracker,
        apiConfig: ApiConfig,
        userPreferences: UserPreferences,
        sessionState: SessionState,
        remoteConfig: RemoteConfig
    ) : SearchResultTracker =
            SearchResultTracker(
                apiConfig.isImsEnabled,
                userPreferences,
                tracker,
                sessionState,
                remoteConfig
            )

    @Provides
    fun provideChangeSearchResultBookmarkUseCase(
        bookmarkRepository: BookmarkRepository,
        sessionState: SessionState
    ): UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput> {
        // Given a lambda rather than a value, so each invocation reads whatever searchState the
        // session holds at that moment, not the one at injection time.
        return ChangeItemBookmarkUseCase(
            bookmarkRepository,
            { sessionState.searchState }
        )
    }

    @Provides
    fun provideGetBookmarksCountUseCase(
        bookmarkRepository: BookmarkRepository
    ): UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> {
        // Needs only the repository and receives no search state.
        return GetBookmarksCountUseCase(
            bookmarkRepository = bookmarkRepository
        )
    }

    @Provides
    fun provideCheckItemBookmarkedUseCase(
        bookmarkRepository: BookmarkRepository,
        sessionState: SessionState
    ): UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput> {
        // Unlike the change use case, this one receives the searchState value read once here,
        // which may be null, so a search started after injection is not seen by it.
        return PopulateBookmarksUseCase(
            bookmarkRepository,
            sessionState.searchState
        )
    }

    /**
     * Prefers the currency on the current search state. If the state or its currency is null, it
     * sends the whole session state to the remote log, reports InvalidCurrencyStateError and falls
     * back to the repository's current currency.
     */
    @Provides
    fun provideCurrency(sessionState: SessionState, currencyRepository: CurrencyRepository): CurrencyModel {
        return sessionState.searchState?.currency
                ?: run {
                    // Records the session contents alongside the error report, giving context for
                    // the missing currency.
                    logToRemote(sessionState.toString())
                    logErrorWithReport(InvalidCurrencyStateError())
                    currencyRepository.currentCurrency
                }
    }
}
