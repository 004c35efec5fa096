/*
 * Pairs a piece of linked text with the URL it points to.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class ConditionLinkDto {
    @SerializedName("link_insert")
    var linkedText: String? = null

    @SerializedName("url")
    var url: String? = null
}
