/*
 * Defines the actions the bookmark results screen can send to its presentation layer, one subclass
 * per action. Each subclass carries only the data that action needs, and the singletons carry
 * none.
 */
package fenrivik.feature.bookmark.screen.presentation.results

import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel
import fenrivik.model.CurrencyModel

sealed class BookmarkResultsUiEvent {

    class GetBookmarks(val groupId: String) : BookmarkResultsUiEvent()

    object Back : BookmarkResultsUiEvent()

    class RemoveBookmark(val itemIndex: Int, val model: BookmarkResultModel) : BookmarkResultsUiEvent()

    /**
     * True picks the outgoing list, false the return list, matching the isOutgoing flag on
     * SelectBookmark.
     */
    class ListSelected(val isOutgoingListSelected: Boolean) : BookmarkResultsUiEvent()

    class SelectBookmark(

        val model: BookmarkResultModel,

        /** when true current [BookmarkResultModel] represent the outgoing bookmark, otherwise it represent the return bookmark */
        val isOutgoing: Boolean
    ) : BookmarkResultsUiEvent()

    object BookClicked : BookmarkResultsUiEvent()

    /**
     * Only this event is a data class, so two instances with the same currency compare equal; the
     * other events compare by identity.
     */
    data class SelectPreferredCurrency(

        val preferredCurrency: CurrencyModel
    ) : BookmarkResultsUiEvent()
}
