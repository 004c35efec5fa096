/*
 * Condition text with its links, where the JSON key urls fills items.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class ConditionDto {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("urls")
    var items: List<ConditionLinkDto>? = null
}
