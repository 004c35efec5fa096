/*
 * Carries a search item as the partial-update payload when its bookmark flag changed.
 */
package fenrivik.feature.search.results.presentation.adapter

internal data class BookmarkChanged(val model: SearchResultsItem.SearchItem)
