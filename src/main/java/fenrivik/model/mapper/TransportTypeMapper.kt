/*
 * Maps a raw transport-type string to TransportModel.Type by exact, case-sensitive match;
 * "transfer" shares TAXI with "taxi", and null or any other value gives UNKNOWN.
 */
package fenrivik.model.mapper

import fenrivik.model.TransportModel

class TransportTypeMapper {
    fun mapType(string: String?): TransportModel.Type = when (string) {
        "bus" -> TransportModel.Type.BUS
        "walk" -> TransportModel.Type.WALK
        "taxi" -> TransportModel.Type.TAXI
        "plane" -> TransportModel.Type.PLANE
        "train" -> TransportModel.Type.TRAIN
        "transfer" -> TransportModel.Type.TAXI
        "ride_share" -> TransportModel.Type.RIDE_SHARE
        else -> TransportModel.Type.UNKNOWN
    }
}
