/*
 * Bundles a bookmark list with two optional bookmark ids and an optional preferred currency as one
 * input value.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.model.BookmarkModel
import fenrivik.model.CurrencyModel

data class CreateSearchStateUseCaseInput(
    val bookmarks: List<BookmarkModel>,
    val outgoingBookmarkId: String?,
    val returnBookmarkId: String?,
    val userPreferredCurrency: CurrencyModel?,
)
