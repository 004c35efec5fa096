/*
 * Turns the outgoing and return bookmark lists into the ready state of the bookmark results
 * screen. A header line is built from the bookmark with the earliest departure. The header holds
 * the route and the dates plus traveller count. Flags tell the screen which list to switch to, and
 * booking is enabled once a token is chosen.
 */
package fenrivik.feature.bookmark.screen.presentation.results.mapper

import fenrivik.common.helpers.ResourceHelper
import fenrivik.feature.bookmark.screen.R
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsUiModel
import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel
import org.threeten.bp.format.DateTimeFormatter

class BookmarkResultPresentationMapper(
    private val resourceHelper: ResourceHelper) {
    /**
     * One formatter is shared by every call, which works because it is immutable. Its pattern
     * gives a short weekday, a two-digit day and a short month name.
     */
    private val timeFormat = DateTimeFormatter.ofPattern("EEE dd MMM")

    fun createUiModel(
        bookmarksOutgoing: List<BookmarkResultModel>,
        bookmarksReturn: List<BookmarkResultModel>,
        isOutgoingListSelected: Boolean?,
        selectedSegmentBookingTokenCombo: String?,
        selectedReturnSegmentBookingTokenCombo: String?): BookmarkResultsUiModel.BookmarksReady {
        val bookmarks = bookmarksOutgoing + bookmarksReturn
        // The header comes from the earliest departure across both lists. If both lists are empty,
        // there is nothing to pick and this line throws.
        val anyBookmark = requireNotNull(bookmarks.minBy { it.bookmark.departureAt })

        return BookmarkResultsUiModel.BookmarksReady(
            destination = createDestination(anyBookmark),
            datesAndPassengers = createDatesAndPassengers(anyBookmark),
            bookmarksOutgoing = bookmarksOutgoing,
            bookmarksReturn = bookmarksReturn,
            switchToOutgoingList = isOutgoingListSelected?.let { !it && bookmarksReturn.isEmpty() } ?: bookmarksOutgoing.isNotEmpty(),
            switchToReturnList = isOutgoingListSelected?.let { it && bookmarksOutgoing.isEmpty() } ?: bookmarksReturn.isNotEmpty(),
            isBookEnabled = selectedSegmentBookingTokenCombo != null || selectedReturnSegmentBookingTokenCombo != null
        )
    }

    fun createDestination(anyBookmark: BookmarkResultModel) = "${anyBookmark.bookmark.searchDepartureName} - ${anyBookmark.bookmark.searchArrivalName}"

    fun createDatesAndPassengers(bookmarkResultPresentationModel: BookmarkResultModel): String {
        val dates = with(bookmarkResultPresentationModel.bookmark) {
            // Round trips show both dates joined by a dash; a null return date leaves only the
            // departure date.
            searchReturnOn?.run {
                "${searchDepartureOn.format(timeFormat)} - ${this.format(timeFormat)}"
            } ?: searchDepartureOn.format(timeFormat)
        }
        return with(bookmarkResultPresentationModel.bookmark) {
            val travellerCount = searchPassengers.size
            // Counts above one pick the plural string, while one and also zero pick the singular.
            val travellerString = if (travellerCount > 1) R.string.search_input_many_travellers else R.string.search_input_single_traveller
            "$dates, $travellerCount ${resourceHelper.getString(travellerString)}"
        }
    }
}
