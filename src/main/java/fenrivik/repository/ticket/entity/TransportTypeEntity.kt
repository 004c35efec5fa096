/*
 * Mirrors the domain transport types as an enum that Gson reads and writes by the exact upper-case
 * names in each @SerializedName. Two exhaustive when expressions convert it to and from
 * TransportModel.Type, pairing each constant with the domain constant of the same name.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName

import fenrivik.model.TransportModel

enum class TransportTypeEntity {
    @SerializedName("BUS") BUS,
    @SerializedName("PLANE") PLANE,
    @SerializedName("RIDE_SHARE") RIDE_SHARE,
    @SerializedName("TAXI") TAXI,
    @SerializedName("TRAIN") TRAIN,
    @SerializedName("UNKNOWN") UNKNOWN,
    @SerializedName("WALK") WALK
    ;
    /**
     * The when covers this enum with no else branch, so adding a constant fails compilation until
     * it gets a branch here; from must gain the matching branch to keep round trips identical.
     */
    fun toDomainModel():TransportModel.Type = when(this){
        BUS -> TransportModel.Type.BUS
        PLANE -> TransportModel.Type.PLANE
        RIDE_SHARE -> TransportModel.Type.RIDE_SHARE
        TAXI -> TransportModel.Type.TAXI
        TRAIN -> TransportModel.Type.TRAIN
        UNKNOWN -> TransportModel.Type.UNKNOWN
        WALK -> TransportModel.Type.WALK
    }

    companion object {
        /**
         * Also has no else branch, so every domain type must be listed.
         */
        fun from(type: TransportModel.Type): TransportTypeEntity = when(type){
            TransportModel.Type.BUS -> BUS
            TransportModel.Type.PLANE -> PLANE
            TransportModel.Type.RIDE_SHARE -> RIDE_SHARE
            TransportModel.Type.TAXI -> TAXI
            TransportModel.Type.TRAIN -> TRAIN
            TransportModel.Type.UNKNOWN -> UNKNOWN
            TransportModel.Type.WALK -> WALK
        }
    }
}
