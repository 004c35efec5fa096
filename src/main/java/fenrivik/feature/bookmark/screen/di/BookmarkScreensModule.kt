/*
 * Wires the two bookmark screens: it builds the presenter for the group list and the presenter for
 * the results, plus every use case and mapper those presenters need. Use cases are handed out only
 * as UseCase<Input, Output>, so presenters and other use cases depend on that generic type and
 * receive the concrete classes built here. BookmarkRepository, ApiClient, SessionState,
 * ResourceHelper, the trackers and the error and search-result mappers are not provided in this
 * module, so the component has to obtain them elsewhere. None of the providers carries a scope
 * annotation, so each request for a type runs its provider again and yields a new instance.
 */
package fenrivik.feature.bookmark.screen.di

import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.common.helpers.ResourceHelper
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupPresenter
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupUiEvent
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupUiModel
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsPresenter
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsUiEvent
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsUiModel
import fenrivik.feature.bookmark.screen.presentation.results.mapper.BookmarkResultPresentationMapper
import fenrivik.feature.bookmark.screen.tracker.BookmarkGroupTracker
import fenrivik.feature.bookmark.screen.tracker.BookmarkResultsTracker
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCase
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCase
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCase
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCase
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCase
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCase
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCase
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseOutput
import fenrivik.feature.search.usecase.CreateSearchUseCase
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.SearchResultModelMapper
import fenrivik.repository.bookmark.BookmarkRepository
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.state.SessionState

@Module
class BookmarkScreensModule {

    /**
     * Builds the results-screen presenter. Its createSearchStateUseCase comes from
     * provideCreateSearchStateUseCase, which in turn needs the create-search and bookmarked-result
     * use cases. Its presentation mapper comes from provideBookmarkResultPresenterMapper and
     * receives the same ResourceHelper binding that is also passed straight to the presenter.
     */
    @Provides
    fun provideBookmarksPresenter(
        getBookmarksUseCase: UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput>,
        removeBookmarkUseCaseUseCase: UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput>,
        createSearchStateUseCase: UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput>,
        presentationMapper: BookmarkResultPresentationMapper,
        populateBookmarksWithSelectedUseCase: UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput>,
        sessionState: SessionState,
        resourceHelper: ResourceHelper,
        tracker: BookmarkResultsTracker,
    ): Presenter<BookmarkResultsUiEvent, BookmarkResultsUiModel> =
        BookmarkResultsPresenter(
            getBookmarksUseCase = getBookmarksUseCase,
            removeBookmarkUseCaseUseCase = removeBookmarkUseCaseUseCase,
            createSearchStateUseCase = createSearchStateUseCase,
            presentationMapper = presentationMapper,
            populateBookmarksWithSelectedUseCase = populateBookmarksWithSelectedUseCase,
            sessionState = sessionState,
            resourceHelper = resourceHelper,
            tracker = tracker,
        )

    /**
     * Builds the group-screen presenter. The bookmarkGroupModelMapper it receives is a separate
     * instance from the one handed to GetBookmarkGroupsUseCase, because the provider is unscoped.
     * Each instance therefore captures the currency as it was when that instance was built.
     */
    @Provides
    fun providePresenter(
        sessionState: SessionState,
        getBookmarkGroupsUseCase: UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput>,
        removeBookmarkGroupUseCase: UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput>,
        bookmarkGroupModelMapper: BookmarkGroupModelMapper,
        bookmarkGroupTracker: BookmarkGroupTracker,
    ): Presenter<BookmarkGroupUiEvent, BookmarkGroupUiModel> =
        BookmarkGroupPresenter(
            sessionState = sessionState,
            bookmarkGroupsUseCase = getBookmarkGroupsUseCase,
            removeBookmarkGroupUseCase = removeBookmarkGroupUseCase,
            bookmarkModelMapper = bookmarkGroupModelMapper,
            tracker = bookmarkGroupTracker,
        )

    /**
     * Reads bookmark groups through the repository and converts them with the group mapper, so its
     * output depends on the currency that mapper captured.
     */
    @Provides
    fun provideGetBookmarkGroupsUseCase(
        bookmarkRepository: BookmarkRepository,
        mapper: BookmarkGroupModelMapper,
    ): UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput> =
        GetBookmarkGroupsUseCase(
            bookmarkRepository = bookmarkRepository,
            bookmarkGroupModelMapper = mapper
        )

    /**
     * Needs only the repository; any other behaviour comes from RemoveBookmarkGroupUseCase itself.
     */
    @Provides
    fun provideRemoveBookmarkGroupUseCase(
        bookmarkRepository: BookmarkRepository,
    ): UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput> =
        RemoveBookmarkGroupUseCase(
            bookmarkRepository = bookmarkRepository,
        )

    /**
     * Loads bookmarks from the same repository binding that the remove use cases write to.
     */
    @Provides
    fun provideGetBookmarkUseCase(
        bookmarkRepository: BookmarkRepository,
    ): UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput> =
        GetBookmarkUseCase(bookmarkRepository = bookmarkRepository)

    /**
     * Pairs with provideGetBookmarkUseCase; both are built on BookmarkRepository, so removals go
     * to the same store the results screen reads from.
     */
    @Provides
    fun provideRemoveBookmarkUseCaseUseCase(
        bookmarkRepository: BookmarkRepository,
    ): UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput> =
        RemoveBookmarkUseCase(
            bookmarkRepository = bookmarkRepository
        )

    /**
     * Combines two API-backed use cases, one that creates a new search and one that fetches a
     * bookmarked search result, into the single use case the results presenter calls. It also
     * receives a BookmarkResultsTracker, which is the same type the presenter gets, though not the
     * same instance.
     */
    @Provides
    fun provideCreateSearchStateUseCase(
        createSearchUseCase: UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>,
        getBookmarkedSearchResultUseCase: UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput>,
        tracker: BookmarkResultsTracker,
    ): UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput> =
        CreateSearchStateUseCase(
            createSearchUseCase = createSearchUseCase,
            getBookmarkedSearchResultUseCase = getBookmarkedSearchResultUseCase,
            tracker = tracker
        )

    /**
     * Fetches a bookmarked result from the API and turns the response into search-result models
     * with SearchResultModelMapper.
     */
    @Provides
    fun provideGetBookmarkedSearchResultUseCase(
        apiClient: ApiClient,
        searchResultModelMapper: SearchResultModelMapper,
    ): UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput> =
        GetBookmarkedSearchResultUseCase(
            api = apiClient,
            searchResultMapper = searchResultModelMapper
        )

    /**
     * Creates a search through the API and maps failures with ErrorModelMapper; only
     * provideCreateSearchStateUseCase consumes it in this module.
     */
    @Provides
    fun provideCreateSearchUseCase(
        apiClient: ApiClient,
        errorModelMapper: ErrorModelMapper,
    ): UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> =
        CreateSearchUseCase(
            api = apiClient,
            errorMapper = errorModelMapper
        )

    /**
     * Takes no dependencies, so every request builds a PopulateBookmarksWithSelectedUseCase with
     * no arguments.
     */
    @Provides
    fun providePopulateBookmarksWithSelectedUseCase(): UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput> =
        PopulateBookmarksWithSelectedUseCase()

    /**
     * The mapper gets the ResourceHelper binding, which the presenter also receives directly.
     */
    @Provides
    fun provideBookmarkResultPresenterMapper(resourceHelper: ResourceHelper): BookmarkResultPresentationMapper =
        BookmarkResultPresentationMapper(resourceHelper = resourceHelper)

    /**
     * currentCurrency is read once, at the moment the mapper is built, and the mapper keeps that
     * value. A mapper already held by a presenter or use case therefore does not see a later
     * currency change.
     */
    @Provides
    fun provideBookmarkGroupModelMapper(
        currencyRepository: CurrencyRepository,
    ): BookmarkGroupModelMapper =
        BookmarkGroupModelMapper(currencyRepository.currentCurrency)
}
