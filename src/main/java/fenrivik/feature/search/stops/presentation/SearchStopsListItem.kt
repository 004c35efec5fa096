/*
 * Defines the two row kinds of the stops list and the section headers it uses.
 */
package fenrivik.feature.search.stops.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import fenrivik.feature.search.stops.R

sealed class SearchStopsListItem {
    data class Stop(val id: Int, val name: String, val code: String, @DrawableRes val iconResId: Int) : SearchStopsListItem()
    data class Title(@StringRes val textResId: Int) : SearchStopsListItem()

    /**
     * These are shared header instances; as data classes, they equal any Title built from the same
     * string resource.
     */
    companion object {
        val NEAREST_CITIES_TITLE = Title(R.string.location_search_nearest_city_header_text)
        val CITIES_TITLE = Title(R.string.location_search_city_header_text)
        val NODES_TITLE = Title(R.string.location_search_node_header_text)
        val RECENT_SEARCHES_TITLE =  Title(R.string.search_history_actionsheet_title)
    }
}
