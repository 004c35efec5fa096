/*
 * Pairs a stored bookmark with its selection state on the results screen.
 */
package fenrivik.feature.bookmark.screen.presentation.results.uiModel

import fenrivik.model.BookmarkModel

data class BookmarkResultModel(
        val bookmark: BookmarkModel,
        val isSelected: Boolean)
