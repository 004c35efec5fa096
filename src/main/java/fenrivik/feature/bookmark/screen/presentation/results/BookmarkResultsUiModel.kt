/*
 * Defines the states the bookmark results screen can render: loaded outgoing and return lists, a
 * progress flag, a booking error, or a prompt to choose a currency. Each state is a data class, so
 * equal contents compare equal.
 */
package fenrivik.feature.bookmark.screen.presentation.results

import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel
import fenrivik.model.CurrencyModel

sealed class BookmarkResultsUiModel {

    /**
     * The type does not make the two switch flags exclusive, so both may be true or both false.
     */
    data class BookmarksReady(

        val destination: String,

        val datesAndPassengers: String,

        val bookmarksOutgoing: List<BookmarkResultModel>,

        val bookmarksReturn: List<BookmarkResultModel>,

        val switchToOutgoingList: Boolean,

        val switchToReturnList: Boolean,

        val isBookEnabled: Boolean

    ) : BookmarkResultsUiModel()

    /**
     * One subclass both shows and hides progress through its boolean.
     */
    data class SearchInProgress(

        val inProgress: Boolean
    ) : BookmarkResultsUiModel()

    data class BookFailed(

        val errorMessage: String
    ) : BookmarkResultsUiModel()

    /**
     * Holds one currency per direction, while SelectPreferredCurrency returns a single
     * CurrencyModel.
     */
    data class NeedPreferredCurrency(

        val currencyOutgoing: CurrencyModel,

        val currencyReturn: CurrencyModel

    ) : BookmarkResultsUiModel()
}
