/*
 * Stores a FareModel as JSON. The secondary constructor copies the model's fields, including its
 * isInclick flag, and converts the nested conditions and price into entities. toFareModel reverses
 * this.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName

import fenrivik.model.FareModel

/**
 * JSON keys come from the SerializedName annotations, so renaming a property keeps stored tickets
 * readable.
 */
data class FareEntity(
    @SerializedName("bookingToken") val bookingToken: String,
    @SerializedName("isInclick") val isInclick: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("comfortClass") val comfortClass: String?,
    @SerializedName("outclickUrl") val outclickUrl: String?,
    @SerializedName("conditions") val conditions: List<ConditionEntity>?,
    @SerializedName("price") val price: MoneyEntity
) {
    constructor(fareModel: FareModel) : this(
        fareModel.bookingToken,
        fareModel.isInclick,
        fareModel.name,
        fareModel.description,
        fareModel.comfortClass,
        fareModel.outclickUrl,
        fareModel.conditions?.map { ConditionEntity(it) },
        MoneyEntity(fareModel.price)
    )

    /**
     * True isInclick maps back to INCLICK and false to OUTCLICK. Null conditions stay null rather
     * than becoming empty. The last FareModel argument is not stored, so it is null after a round
     * trip.
     */
    fun toFareModel(): FareModel {
        return FareModel(
            bookingToken,
            if (isInclick) FareModel.Type.INCLICK else FareModel.Type.OUTCLICK,
            name,
            description,
            comfortClass,
            outclickUrl,
            conditions?.map { it.toConditionModel() },
            price.toMoneyModel(),
            null
        )
    }
}
