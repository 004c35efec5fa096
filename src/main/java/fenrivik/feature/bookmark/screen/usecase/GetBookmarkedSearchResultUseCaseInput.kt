/*
 * Carries the search identifiers, bookmark and currency needed to fetch one bookmarked search
 * result.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.model.BookmarkModel
import fenrivik.model.CurrencyModel

data class GetBookmarkedSearchResultUseCaseInput(
    val searchId: String,
    val searchRequestId: String,
    val bookmark: BookmarkModel,
    val currency: CurrencyModel
)
