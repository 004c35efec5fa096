/*
 * Gson-serializable copy of BonusCardModel: the secondary constructor copies the model's three
 * fields, and toBonusCardModel rebuilds the model from them. Null first or last names stay null
 * through a round trip.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName

import fenrivik.model.BonusCardModel

data class BonusCardEntity(
    @SerializedName("firstname") val firstname: String?,
    @SerializedName("lastname") val lastname: String?,
    @SerializedName("number") val number: String
) {
    constructor(bonusCardModel: BonusCardModel) : this(
        bonusCardModel.firstname,
        bonusCardModel.lastname,
        bonusCardModel.number
    )

    fun toBonusCardModel(): BonusCardModel {
        return BonusCardModel(
            firstname,
            lastname,
            number
        )
    }
}
