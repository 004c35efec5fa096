/*
 * Runs a bookmarked-results screen: UI events arrive through onUiEvent, each use case runs in a
 * coroutine on a main-thread scope that onAttach creates and onDetach cancels, and results are
 * rendered back to the view. Loading goes getBookmarks, then populateBookmarksWithSelected, then
 * handleBookmarksReady, which caches the combined outgoing and return list. The selected ids, the
 * list choice and the preferred currency are mutable state shared by the handlers. Booking reads
 * that state and the cache, writes the resulting search state into SessionState and routes on.
 * onAttach must run before any event that launches work.
 */
package fenrivik.feature.bookmark.screen.presentation.results

import fenrivik.common.helpers.ResourceHelper
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.feature.bookmark.screen.R
import fenrivik.feature.bookmark.screen.presentation.results.mapper.BookmarkResultPresentationMapper
import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel
import fenrivik.feature.bookmark.screen.tracker.BookmarkResultsTracker
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseOutput
import fenrivik.model.CurrencyModel
import fenrivik.model.ErrorModel
import fenrivik.model.OrderState
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BookmarkResultsPresenter(
        private val getBookmarksUseCase: UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput>,
        private val removeBookmarkUseCaseUseCase: UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput>,
        private val createSearchStateUseCase: UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput>,
        private val presentationMapper: BookmarkResultPresentationMapper,
        private val populateBookmarksWithSelectedUseCase: UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput>,
        private val sessionState: SessionState,
        private val resourceHelper: ResourceHelper,
        private val tracker: BookmarkResultsTracker
) : PresenterBase<BookmarkResultsUiEvent, BookmarkResultsUiModel>() {

    /**
     * Created in onAttach and cancelled in onDetach, so events that launch work before the first
     * attach throw on this lateinit property. A later attach creates a new scope.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Outgoing items followed by return items from the last completed load. Selection changes and
     * booking reuse this list rather than reloading.
     */
    private val bookmarkModels = mutableListOf<BookmarkResultModel>()

    /**
     * Ids of the chosen outgoing and return bookmarks, where null means nothing is chosen on that
     * side. They persist across reloads and are applied again by the populate use case.
     */
    private var outgoingBookmarkId: String? = null
    private var returnBookmarkId: String? = null
    /**
     * Stays null until a ListSelected event arrives and is passed unchanged to the mapper.
     */
    private var isOutgoingListSelected: Boolean? = null
    private var preferredCurrency: CurrencyModel? = null

    override fun onAttach(view: View<BookmarkResultsUiModel>) {
        super.onAttach(view)
        scope = MainScope()
    }

    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: BookmarkResultsUiEvent) {
        when (event) {
            is BookmarkResultsUiEvent.Back -> goBack()
            is BookmarkResultsUiEvent.GetBookmarks -> getBookmarks(event.groupId)
            is BookmarkResultsUiEvent.RemoveBookmark -> removeBookmark(event.itemIndex, event.model)
            is BookmarkResultsUiEvent.ListSelected -> isOutgoingListSelected = event.isOutgoingListSelected
            is BookmarkResultsUiEvent.SelectBookmark -> changeSelectBookmark(event)
            is BookmarkResultsUiEvent.BookClicked -> handleBookClicked()
            is BookmarkResultsUiEvent.SelectPreferredCurrency -> handleSetPreferredCurrency(event)
        }
    }

    fun goBack() {
        view?.route(Route.NavigationBack)
    }

    fun getBookmarks(groupId: String) {
        scope.launch {
            // Every loaded item starts unselected. The populate use case then marks selection
            // again from the stored ids. A failure throws through error() inside the coroutine.
            getBookmarksUseCase.execute(GetBookmarkUseCaseInput(groupId))
                    .either(onSuccess = { output ->
                        populateBookmarksWithSelected(
                                output.bookmarks.map { model ->
                                    BookmarkResultModel(model, false)
                                })
                    }, onFailure = { error("this useCase should not fail") })
        }
    }

    fun handleBookmarksReady(bookmarksOutgoing: List<BookmarkResultModel>, bookmarksReturn: List<BookmarkResultModel>) {
        bookmarkModels.run {
            // Clearing before adding replaces the cache rather than appending duplicates on each
            // reload.
            clear()
            addAll(bookmarksOutgoing + bookmarksReturn)
        }
        view?.render(
                presentationMapper.createUiModel(
                        bookmarksOutgoing = bookmarksOutgoing,
                        bookmarksReturn = bookmarksReturn,
                        isOutgoingListSelected = isOutgoingListSelected,
                        selectedSegmentBookingTokenCombo = outgoingBookmarkId,
                        selectedReturnSegmentBookingTokenCombo = returnBookmarkId
                ))
    }

    fun removeBookmark(itemIndex: Int, model: BookmarkResultModel) {
        // Tracking happens before the removal is attempted, whatever its outcome.
        tracker.unBookmarkItem(itemIndex, model.bookmark.segmentBookingTokenCombo)
        scope.launch {
            removeBookmarkUseCaseUseCase.execute(RemoveBookmarkUseCaseInput(model.bookmark))
                    .either(
                            onSuccess = {
                                cleanSelectedBookmarkIfNeeded(model)
                                getBookmarks(model.bookmark.groupId)
                            },
                            onFailure = { error("this useCase should not fail") }
                    )
        }
    }

    fun cleanSelectedBookmarkIfNeeded(model: BookmarkResultModel) {
        // `when` stops at the first match, so at most one side is cleared per call.
        when {
            model.bookmark.id == outgoingBookmarkId -> outgoingBookmarkId = null
            model.bookmark.id == returnBookmarkId -> returnBookmarkId = null
        }
    }

    fun changeSelectBookmark(event: BookmarkResultsUiEvent.SelectBookmark) {
        // Any preferred currency chosen for the previous selection is reset
        preferredCurrency = null

        tracker.changeSelectBookmark(event.model)
        if (event.isOutgoing) {
            // Toggles the selection: with outgoing "a", tapping "a" gives null, while tapping "b"
            // gives "b". The return side works the same way.
            outgoingBookmarkId = when (outgoingBookmarkId) {
                event.model.bookmark.id -> null
                else -> event.model.bookmark.id
            }
        } else {
            returnBookmarkId = when (returnBookmarkId) {
                event.model.bookmark.id -> null
                else -> event.model.bookmark.id
            }
        }
        // Re-applies the selection to the cached list without fetching bookmarks again.
        populateBookmarksWithSelected(bookmarkModels)
    }

    fun populateBookmarksWithSelected(bookmarks: List<BookmarkResultModel>) {
        // An empty list leaves the screen instead of rendering it, for example after the last
        // bookmark is removed.
        if (bookmarks.isEmpty()) {
            view?.route(Route.NavigationBack)
            return
        }
        scope.launch {
            populateBookmarksWithSelectedUseCase.execute(
                    PopulateBookmarksWithSelectedUseCaseInput(bookmarks, outgoingBookmarkId, returnBookmarkId)
            ).either(
                    onSuccess = { output ->
                        handleBookmarksReady(output.bookmarksOutgoing, output.bookmarksReturn)
                    },
                    onFailure = { error("this useCase should not fail") }
            )
        }
    }

    /**
     * Holds the in-flight booking request. Cancelling it on each tap means repeated taps leave
     * only the latest request to update the view and the session.
     */
    private var bookJob : Job? = null
    fun handleBookClicked() {
        bookJob?.cancel()

        view?.render(BookmarkResultsUiModel.SearchInProgress(true))

        // Built before launching, so the request uses the selection and currency as they were at
        // the moment of the tap.
        val input = CreateSearchStateUseCaseInput(
                bookmarks = bookmarkModels.map { it.bookmark },
                outgoingBookmarkId = outgoingBookmarkId,
                returnBookmarkId = returnBookmarkId,
                userPreferredCurrency = preferredCurrency
        )

        bookJob = scope.launch {
             createSearchStateUseCase.execute(input)
                 .either(
                     onSuccess = {
                             view?.run {
                                 // These writes sit inside view?.run, so they happen only while a
                                 // view is attached. Each new search also starts from a fresh
                                 // OrderState.
                                 sessionState.searchState = it.searchState
                                 sessionState.orderState = OrderState()
                                 render(BookmarkResultsUiModel.SearchInProgress(false))
                                 route(Route.BookingOverview())
                             }
                     },
                     onFailure = { handleBookingFailed(it) }
                 )
        }
    }

    /**
     * Maps each known error to its string resource. Any other error falls back to the default
     * message.
     */
    fun mapBookingError(error: ErrorModel) =
        resourceHelper.getString(
        when(error){
            ErrorModel.Connectivity -> R.string.error_internet_connection
            ErrorModel.BookmarksOutdated -> R.string.bookmarked_search_results_view_error_msg
            ErrorModel.FareNotFound -> R.string.fare_not_available_error_text
            else -> R.string.error_default_message
        })

    /**
     * Clears the progress indicator first on both branches, before showing either outcome.
     */
    fun handleBookingFailed(it: ErrorModel) = view?.run {
        render(model =
            BookmarkResultsUiModel.SearchInProgress(
                    inProgress = false
            )
        )
        when (it) {
            // Looks up the currencies of the selected outgoing and return bookmarks in the cache
            // so the user can pick one. The choice comes back through SelectPreferredCurrency.
            ErrorModel.BookmarksWithDifferentCurrencies -> render(
                    model = BookmarkResultsUiModel.NeedPreferredCurrency(
                            currencyOutgoing = bookmarkModels.first { it.bookmark.id == outgoingBookmarkId }.bookmark.price.currency,
                            currencyReturn = bookmarkModels.first { it.bookmark.id == returnBookmarkId }.bookmark.price.currency
                    ))
        else -> render(
                model = BookmarkResultsUiModel.BookFailed(mapBookingError(it))
                )
        }
    }

    fun handleSetPreferredCurrency(event: BookmarkResultsUiEvent.SelectPreferredCurrency) {
        // Only stored here. It takes effect on the next book tap, and a new selection resets it.
        preferredCurrency = event.preferredCurrency
    }
}
