/*
 * Flattens a search result or a bookmark into one immutable set of display values for a result
 * row. Each of the two companion factories maps its source's fields onto the same shape. Search
 * results take their badge and bookmark-visibility flags from the caller, while bookmarks fix most
 * flags to constants.
 */
package fenrivik.widget.search.result.item

import fenrivik.model.BookmarkModel
import fenrivik.model.EmissionsCategory
import fenrivik.model.MoneyModel
import fenrivik.model.SearchResultModel
import fenrivik.model.TransportModel
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * Holds only values; logos and transportTypes are sets, so duplicates from the source collapse,
 * for example two segments that both list train yield a single train type.
 */
class ResultViewHolderModel(
    val logos: Set<String>,
    val price: MoneyModel,
    val isInclick: Boolean,
    val departureAt: OffsetDateTime,
    val arrivalAt: OffsetDateTime,
    val duration: Duration,
    val departureName: String,
    val arrivalName: String,
    val transportTypes: Set<TransportModel.Type>,
    val changeOvers: Int,
    val emissionAmount: Int,
    val emissionCategory: EmissionsCategory,
    val isBookmarked: Boolean,
    val isCheapest: Boolean,
    val isFastest: Boolean,
    val isRecommended: Boolean,
    val animateBookmarkChange: Boolean,
    val isSelected: Boolean,
    val isBookmarkVisible: Boolean
) {
    companion object {
        /**
         * Derives isInclick and transportTypes from the transport segments and always leaves
         * isSelected false here; the cheapest, fastest and recommended flags come from the caller
         * rather than from the model.
         */
        fun fromSearchResults(
            model: SearchResultModel,
            isCheapest: Boolean,
            isFastest: Boolean,
            isRecommended: Boolean,
            animateBookmarkChange: Boolean,
            isBookmarkVisible: Boolean
        ): ResultViewHolderModel {
            // Null logo URLs are dropped before deduplication, and isInclick is true if at least
            // one segment's cheapest fare is inclick, so segments with fares [false, true] give
            // true.
            return ResultViewHolderModel(
                    logos = model.carrierLogoUrls.filterNotNull().toSet(),
                    price = model.cheapestPrice,
                    isInclick = model.transportSegments.any { it.cheapestFare.isInclick },
                    departureAt = model.departureAt,
                    arrivalAt = model.arrivalAt,
                    duration = model.duration,
                    departureName = model.departureName,
                    arrivalName = model.arrivalName,
                    transportTypes = model.transportSegments.flatMap { it.transportTypes }.toSet(),
                    changeOvers = model.changeOvers,
                    emissionAmount = model.co2Emissions,
                    emissionCategory = model.co2EmissionsCategory,
                    isBookmarked = model.isBookmarked,
                    isCheapest = isCheapest,
                    isFastest = isFastest,
                    isRecommended = isRecommended,
                    animateBookmarkChange = animateBookmarkChange,
                    isSelected = false,
                isBookmarkVisible = isBookmarkVisible
            )
        }

        /**
         * Bookmarked rows always show the bookmark as set and visible, never animate it, and carry
         * no cheapest, fastest, recommended or inclick mark, so only selection varies between
         * them.
         */
        fun fromBookmarks(model: BookmarkModel, isSelected: Boolean): ResultViewHolderModel {
            return ResultViewHolderModel(
                logos = model.carrierLogoUrls.toSet(),
                price = model.price,
                isInclick = false,
                departureAt = model.departureAt,
                arrivalAt = model.arriveAt,
                duration = model.duration,
                departureName = model.departureName,
                arrivalName = model.arrivalName,
                transportTypes = model.transportationTypes.toSet(),
                changeOvers = model.changeovers,
                emissionAmount = model.co2Emissions,
                emissionCategory = model.co2EmissionsCategory,
                isBookmarked = true,
                isCheapest = false,
                isFastest = false,
                isRecommended = false,
                animateBookmarkChange = false,
                isSelected = isSelected,
                isBookmarkVisible = true
            )
        }
    }
}
