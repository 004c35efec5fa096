/*
 * Builds a bookable search state from one or two saved bookmarks. execute first resolves the
 * chosen bookmarks into instance fields and then settles on a currency. It builds a
 * SearchStateModel from them, asks the search-creation use case for search ids, and fetches the
 * outbound and inbound results concurrently. The private helpers communicate only through these
 * mutable fields, so they must run in execute's order: bookmarks, then currency, then search
 * state. The tracker receives click, success and failure events, each keyed by the bookmarks'
 * segment booking token combo.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.screen.tracker.BookmarkResultsTracker
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput
import fenrivik.model.BookmarkModel
import fenrivik.model.CurrencyModel
import fenrivik.model.ErrorModel
import fenrivik.model.SearchResultModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CreateSearchStateUseCase(
    private val createSearchUseCase: UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>,
    private val getBookmarkedSearchResultUseCase: UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput>,
    private val tracker: BookmarkResultsTracker
) : UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput> {

    private lateinit var bookmarkOutgoing: BookmarkModel
    /**
     * Null means a one-way search. Every helper branches on this rather than on the input ids.
     */
    private var bookmarkReturn: BookmarkModel? = null
    /**
     * Rebuilt via copy once search ids arrive and again once results arrive.
     */
    private lateinit var searchState: SearchStateModel
    private lateinit var searchCurrency: CurrencyModel

    override suspend fun execute(input: CreateSearchStateUseCaseInput): UseCaseResult<CreateSearchStateUseCaseOutput> = withContext(Dispatchers.IO) {
        getBookmarksFromList(input.bookmarks, input.outgoingBookmarkId, input.returnBookmarkId)
        // The click is tracked before the currency check, so a currency mismatch still records a
        // click.
        tracker.bookClicked(createSegmentBookingTokenCombo())
        // Returns early, before any search is created and without a bookingFailed event.
        searchCurrency = getSearchCurrency(input.userPreferredCurrency) ?: return@withContext UseCaseResult.Failure(ErrorModel.BookmarksWithDifferentCurrencies)
        createSearchState(input.outgoingBookmarkId)

        when (val createSearchResult = createSearchUseCase.execute(CreateSearchUseCaseInput(searchState))) {
            is UseCaseResult.Failure -> {
                trackBookingFailed()
                UseCaseResult.Failure(createSearchResult.error)
            }
            is UseCaseResult.Success -> {
                // Passes the withContext scope, so both result fetches run as children of this
                // call on the IO dispatcher.
                handleSuccessfulCreateSearch(this, createSearchResult)
            }
        }
    }

    private suspend fun handleSuccessfulCreateSearch(
        coroutineScope: CoroutineScope,
        createSearchResult: UseCaseResult.Success<CreateSearchUseCaseOutput>
    ): UseCaseResult<CreateSearchStateUseCaseOutput> {

        val outboundSearchId = createSearchResult.value.outboundSearchId
        val inboundSearchId = createSearchResult.value.inboundSearchId
        searchState = searchState.copy(
            searchRequestId = createSearchResult.value.searchRequestId,
            outboundSearchId = outboundSearchId,
            inboundSearchId = inboundSearchId
        )
        val results =  getSearchResults(coroutineScope, createSearchResult.value)

        // Because any is inline, the return inside the lambda leaves handleSuccessfulCreateSearch
        // at the first error found, outbound before inbound. The true flag marks failures from
        // fetching results, while trackBookingFailed sends false.
        results.mapNotNull { it.second }.any {
            tracker.bookingFailed(true, createSegmentBookingTokenCombo())
            return UseCaseResult.Failure(it)
        }

        val searchResults =  results.mapNotNull { it.first }

        when {
            // && binds tighter than ||. A round trip whose inbound id came back null yields one
            // result, so it fails as outdated rather than silently becoming one-way. A success
            // with a null model is also dropped by mapNotNull and can lead here.
            searchResults.isEmpty() || searchResults.size == 1 && bookmarkReturn != null -> {
                trackBookingFailed()
                return UseCaseResult.Failure(ErrorModel.BookmarksOutdated)
            }
            else -> {
                searchState = searchState.copy(
                    outboundResult = searchResults.first(),
                    inboundResult = searchResults.getOrNull(1)
                )
                tracker.bookingSuccessful(createSegmentBookingTokenCombo())
                return UseCaseResult.Success(CreateSearchStateUseCaseOutput(searchState))
            }
        }
    }

    private suspend fun getSearchResults(coroutineScope: CoroutineScope, createSearchResult: CreateSearchUseCaseOutput):
            List<Pair<SearchResultModel?, ErrorModel?>> {
        val searchRequestId = createSearchResult.searchRequestId ?: ""

        val outbound = coroutineScope.async {
            getCorrespondingSearchResultModel(createSearchResult.outboundSearchId, searchRequestId, bookmarkOutgoing)
        }

        val inbound = coroutineScope.async {
            val returnSaved = bookmarkReturn
            val inboundId = createSearchResult.inboundSearchId
            // Skipping the inbound fetch leaves null, which listOfNotNull drops. The list
            // therefore holds one or two pairs, with outbound always first.
            if (returnSaved == null || inboundId == null) {
                null
            } else {
                getCorrespondingSearchResultModel(inboundId, searchRequestId, returnSaved)
            }
        }

        return listOfNotNull(
            outbound.await(),
            inbound.await()
        )
    }

    private suspend fun getCorrespondingSearchResultModel(searchId: String, searchRequestId: String, bookmark: BookmarkModel):
            Pair<SearchResultModel?, ErrorModel?> {
        val searchResultInput = GetBookmarkedSearchResultUseCaseInput(
            searchId,
            searchRequestId,
            bookmark,
            searchCurrency
        )

        // On success the error side is null; on failure the model side is null. The mapping in
        // handleSuccessfulCreateSearch relies on this split.
        return when (val outboundResult = getBookmarkedSearchResultUseCase.execute(searchResultInput)) {
            is UseCaseResult.Success -> Pair(outboundResult.value.model, null)
            is UseCaseResult.Failure -> Pair(null, outboundResult.error)
        }
    }

    /**
     * first throws NoSuchElementException when no bookmark has the id. requireNotNull throws when
     * both ids are null.
     */
    private fun getBookmarksFromList(bookmarks: List<BookmarkModel>, outgoingId: String?, returnId: String?) {
        when (outgoingId) {
            null -> {
                // With only a return id, the return bookmark is stored as bookmarkOutgoing and
                // bookmarkReturn is cleared. Every later step then treats the search as one-way.
                bookmarkOutgoing = bookmarks.first { it.id == requireNotNull(returnId) }
                bookmarkReturn = null
            }
            else -> {
                bookmarkOutgoing = bookmarks.first { it.id == outgoingId }
                bookmarkReturn = if (returnId != null) bookmarks.first { it.id == returnId } else null
            }
        }
    }

    private fun createSearchState(outgoingId: String?) {
        when (outgoingId) {
            null -> {
                // Only the return bookmark was chosen: search it as a one-way trip in the reverse direction
                val departure = createStopModel(bookmarkOutgoing.searchArrivalId,
                    bookmarkOutgoing.searchArrivalName, bookmarkOutgoing.searchArrivalType, bookmarkOutgoing.searchArrivalCountryCode)
                val arrival = createStopModel(bookmarkOutgoing.searchDepartureId,
                    bookmarkOutgoing.searchDepartureName, bookmarkOutgoing.searchDepartureType, bookmarkOutgoing.searchDepartureCountryCode)
                // The one-way date comes from that bookmark's return date, which must be non-null
                // here.
                val departingOn = requireNotNull(bookmarkOutgoing.searchReturnOn).toLocalDate()
                val returningOn = null
                val passengers = bookmarkOutgoing.searchPassengers

                searchState = SearchStateModel(searchCurrency, null, departure, arrival,
                    departingOn, returningOn, null, null, passengers)
            }
            else -> {
                val departure = createStopModel(bookmarkOutgoing.searchDepartureId,
                    bookmarkOutgoing.searchDepartureName, bookmarkOutgoing.searchDepartureType, bookmarkOutgoing.searchDepartureCountryCode)
                val arrival = createStopModel(bookmarkOutgoing.searchArrivalId,
                    bookmarkOutgoing.searchArrivalName, bookmarkOutgoing.searchArrivalType, bookmarkOutgoing.searchArrivalCountryCode)
                val departingOn = bookmarkOutgoing.searchDepartureOn.toLocalDate()
                // The return date is used only when a return bookmark was chosen. Choosing only
                // the outgoing bookmark searches one-way even if that bookmark stores a return
                // date.
                val returningOn = if (bookmarkReturn != null) bookmarkOutgoing.searchReturnOn?.toLocalDate() else null
                val passengers = bookmarkOutgoing.searchPassengers
                searchState = SearchStateModel(searchCurrency, null, departure, arrival,
                    departingOn, returningOn, null, null, passengers)
            }
        }
    }

    /**
     * The type is matched after lower-casing, so "City" and "CITY" both map to City. Any other
     * type throws and aborts execute.
     */
    private fun createStopModel(id: Int, name: String, type: String, countryCode: String): StopModel =
        when (type.toLowerCase()) {
            "node" -> StopModel.Node(id, name, countryCode)
            "city" -> StopModel.City(id, name, countryCode)
            else -> throw IllegalStateException("SearchEntity  type not supported: $type")
        }

    /**
     * For example, tokens "A" and "B" give "A;B", while a one-way search gives just "A".
     */
    private fun createSegmentBookingTokenCombo() =
        bookmarkReturn?.let { String.format("%s;%s", bookmarkOutgoing.segmentBookingTokenCombo, it.segmentBookingTokenCombo) }
            ?: bookmarkOutgoing.segmentBookingTokenCombo

    private fun trackBookingFailed() =
        tracker.bookingFailed(false, createSegmentBookingTokenCombo())

    // Returns null when no preferred currency is given and the two bookmarks are priced in different currencies
    private fun getSearchCurrency(userPreferredCurrency: CurrencyModel?): CurrencyModel? {
        val returnCurrency = bookmarkReturn?.price?.currency
        // A preferred currency always wins, even over mismatched bookmarks. Without one, outgoing
        // EUR with return EUR gives EUR, and outgoing EUR with no return bookmark gives EUR.
        return userPreferredCurrency ?: if (returnCurrency == null) {
            bookmarkOutgoing.price.currency
        } else {
            if (returnCurrency == bookmarkOutgoing.price.currency) {
                returnCurrency
            } else {
                null
            }
        }
    }
}
