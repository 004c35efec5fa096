/*
 * Prefixes the group ID and "_" to a hash of the result's stop names, times and cheapest price, so
 * one result saved under two groups gets two IDs.
 */
package fenrivik.feature.bookmark.util

import fenrivik.model.SearchResultModel

internal class BookmarkIdGeneratorImpl : BookmarkIdGenerator {

    override fun getBookmarkId(groupId: String, model: SearchResultModel) =
        "${groupId}_" + (model.departureName +
            model.arrivalName +
            model.arrivalAt.toString() +
            model.departureAt.toString() +
            model.cheapestPrice.amount.toString() +
            model.cheapestPrice.currency.toString()).hashCode().toString()
}
