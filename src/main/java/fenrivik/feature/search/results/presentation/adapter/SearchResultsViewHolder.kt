/*
 * Binds one search result row and routes its clicks to the callbacks. Row clicks and emissions
 * clicks report a selection. Bookmark clicks report only the model. render stores the model that
 * the click listeners read and passes the flags on to the base holder's display.
 */
package fenrivik.feature.search.results.presentation.adapter

import android.view.View
import fenrivik.model.SearchResultModel
import fenrivik.widget.search.result.item.BaseResultsViewHolder
import fenrivik.widget.search.result.item.ResultViewHolderModel

class SearchResultsViewHolder(
    view: View,
    private val onSearchResultSelected: (SearchResultModel, Int) -> Unit,
    private val onSearchResultBookmarked: (SearchResultModel) -> Unit
) : BaseResultsViewHolder(view) {
    /**
     * Read lazily by the click listeners, so a click before the first render would throw on the
     * uninitialized lateinit.
     */
    private lateinit var model: SearchResultModel

    init {
        // adapterPosition is read when the click happens, not at bind time, so it reflects the
        // row's current place in the list.
        view.setOnClickListener { onSearchResultSelected(model, adapterPosition) }
        setEmissionsClickListener { onSearchResultSelected(model, adapterPosition) }
        setBookmarkClickListener { onSearchResultBookmarked(model) }
    }

    fun render(
        searchResultModel: SearchResultModel,
        isFastest: Boolean,
        isCheapest: Boolean,
        isRecommended: Boolean,
        isBookmarkVisible: Boolean,
        bookmarkChanged: Boolean = false
    ) {
        // Stored before delegating so later clicks report the result now shown rather than a
        // previously bound one.
        model = searchResultModel

        super.render(
            ResultViewHolderModel.fromSearchResults(
                model = searchResultModel,
                isFastest = isFastest,
                isCheapest = isCheapest,
                isRecommended = isRecommended,
                animateBookmarkChange = bookmarkChanged,
                isBookmarkVisible = isBookmarkVisible
            )
        )
    }
}
