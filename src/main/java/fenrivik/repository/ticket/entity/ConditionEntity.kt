/*
 * Gson-serializable copy of ConditionModel: the constructor and toConditionModel pass the text and
 * the links map across unchanged, handing over the same map reference.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName

import fenrivik.model.ConditionModel

data class ConditionEntity(
  @SerializedName("conditionsText") val conditionsText: String,
  @SerializedName("links") val links: Map<String, String>
) {
  constructor(conditionModel: ConditionModel) : this(
    conditionModel.conditionsText,
    conditionModel.links
  )

  fun toConditionModel(): ConditionModel {
    return ConditionModel(
      conditionsText, links
    )
  }
}
