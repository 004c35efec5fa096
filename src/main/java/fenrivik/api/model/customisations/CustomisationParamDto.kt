/*
 * A customisation parameter that pairs a key with either one value or a nested list of parameters,
 * serialized as key with value or list.
 */
package fenrivik.api.model.customisations

import com.google.gson.annotations.SerializedName

class CustomisationParamDto {

    @SerializedName("key")
    private val key: String

    @SerializedName("value")
    private val value: Any?

    @SerializedName("list")
    private val list: List<CustomisationParamDto>?

    constructor(key: String, value: Any) {
        this.key = key
        this.value = value
        this.list = null
    }

    /**
     * Leaves value null and fills list, while the other constructor does the reverse, so exactly
     * one of the two is set.
     */
    constructor(key: String, list: List<CustomisationParamDto>) {
        this.key = key
        this.value = null
        this.list = list
    }

}
