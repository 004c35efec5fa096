/*
 * Defines a sort option that reorders a search-result sequence and carries a tracking string.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel
import kotlin.sequences.Sequence

interface SearchResultsSortStrategy {
    val trackingValue: String

    fun sort(sequence: Sequence<SearchResultModel>): Sequence<SearchResultModel>
}
