/*
 * Converts searches between the model and the flat stored entity, encoding each stop's subtype as
 * the string city or node and decoding it back.
 */
package fenrivik.repository.search

import fenrivik.model.SearchModel
import fenrivik.model.StopModel

object SearchMapper {

    /**
     * createdAt starts null; SearchRepositoryImpl sets it when the search is saved.
     */
    fun modelToEntity(model: SearchModel) = SearchEntity(
        departureStopId = model.departureStop.id,
        departureStopName = model.departureStop.name,
        departureStopCode = model.departureStop.code,
        departureStopType = stopTypeToEntity(model.departureStop),
        arrivalStopId = model.arrivalStop.id,
        arrivalStopName = model.arrivalStop.name,
        arrivalStopCode = model.arrivalStop.code,
        arrivalStopType = stopTypeToEntity(model.arrivalStop),
        outboundDate = model.outboundDate,
        inboundDate = model.inboundDate,
        createdAt = null
    )

    fun entityToModel(entity: SearchEntity) = SearchModel(
        departureStop = stopModel(
            id = entity.departureStopId,
            name = entity.departureStopName,
            type = entity.departureStopType,
            code = entity.departureStopCode
        ),
        arrivalStop = stopModel(
            id = entity.arrivalStopId,
            name = entity.arrivalStopName,
            type = entity.arrivalStopType,
            code = entity.arrivalStopCode
        ),
        outboundDate = entity.outboundDate,
        inboundDate = entity.inboundDate
    )

    /**
     * Any StopModel other than City or Node throws IllegalStateException, so it cannot be stored.
     */
    fun stopTypeToEntity(stop: StopModel) = when (stop) {
        is StopModel.City -> "city"
        is StopModel.Node -> "node"
        else -> error("StopModel type not supported: $stop")
    }

    /**
     * Inverse of stopTypeToEntity; an unknown type string throws. A null stored code becomes an
     * empty string, so it does not come back as null.
     */
    fun stopModel(id: Int, name: String, type: String, code: String?) = when (type) {
        "city" -> StopModel.City(id, name, code.orEmpty())
        "node" -> StopModel.Node(id, name, code.orEmpty())
        else -> error("SearchEntity  type not supported: $type")
    }
}
