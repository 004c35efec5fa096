/*
 * Converts lists of transport types to lowercase names for storage and back, element by element,
 * keeping order.
 */
package fenrivik.repository.bookmark.mapper

import fenrivik.model.TransportModel

class TransportTypeMapper {

    fun fromModels(models: List<TransportModel.Type>): List<String> {
        return models.map { map(it) }
    }

    fun toModels(entities: List<String>): List<TransportModel.Type> {
        return entities.map { map(it) }
    }

    /**
     * The when is exhaustive over the enum, so adding a new type stops compiling until it is given
     * a name here.
     */
    private fun map(transport: TransportModel.Type): String {
        return when (transport) {
            TransportModel.Type.BUS -> "bus"
            TransportModel.Type.PLANE -> "plane"
            TransportModel.Type.RIDE_SHARE -> "ride_share"
            TransportModel.Type.TAXI -> "taxi"
            TransportModel.Type.TRAIN -> "train"
            TransportModel.Type.WALK -> "walk"
            TransportModel.Type.UNKNOWN -> "unknown"
        }
    }

    /**
     * Matching is exact and case-sensitive: "Bus" or "ferry" both become UNKNOWN and are written
     * back as "unknown", so the original text is not kept.
     */
    private fun map(transport: String): TransportModel.Type {
        return when (transport) {
            "bus" -> TransportModel.Type.BUS
            "plane" -> TransportModel.Type.PLANE
            "ride_share" -> TransportModel.Type.RIDE_SHARE
            "taxi" -> TransportModel.Type.TAXI
            "train" -> TransportModel.Type.TRAIN
            "walk" -> TransportModel.Type.WALK
            "unknown" -> TransportModel.Type.UNKNOWN
            else -> TransportModel.Type.UNKNOWN
        }
    }
}
