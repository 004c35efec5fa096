/*
 * Maps stop models to list rows; cities and nodes differ only in their icon.
 */
package fenrivik.feature.search.stops.mapper

import fenrivik.feature.search.stops.R
import fenrivik.feature.search.stops.presentation.SearchStopsListItem
import fenrivik.model.StopModel

class PresentationMapper {
    /**
     * The when has no else branch, so adding a StopModel subtype makes this fail to compile.
     */
    fun map(model: StopModel): SearchStopsListItem.Stop = when (model) {
        is StopModel.City -> SearchStopsListItem.Stop(model.id, model.name, model.code, R.drawable.ic_stop_item_city)
        is StopModel.Node -> SearchStopsListItem.Stop(model.id, model.name, model.code, R.drawable.ic_stop_item_node)
    }
}
