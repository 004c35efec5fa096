/*
 * Models each row of the search results list as either a search result, carrying its fastest,
 * cheapest and recommended flags, or an ad, and gives each row an integer id built from its
 * contents.
 */
package fenrivik.feature.search.results.presentation.adapter

import fenrivik.model.SearchResultModel
import fenrivik.widget.ad.state.AdStateHolder

sealed class SearchResultsItem {
    internal abstract val id: Int

    data class SearchItem(
        val isFastest: Boolean,
        val isCheapest: Boolean,
        val isRecommended: Boolean,
        val searchResult: SearchResultModel
    ) : SearchResultsItem() {

        /**
         * Sums hash codes of the flags, segments and emissions category plus the raw emissions
         * value, so Int arithmetic wraps on overflow.
         */
        override val id: Int
            get() = (isFastest.hashCode() +
                    isCheapest.hashCode() +
                    isRecommended.hashCode() +
                    searchResult.segments.hashCode() +
                    searchResult.co2Emissions +
                    searchResult.co2EmissionsCategory.hashCode())
    }

    data class Ad(val adStateHolder: AdStateHolder) : SearchResultsItem() {
        override val id: Int get() = hashCode()
    }
}
