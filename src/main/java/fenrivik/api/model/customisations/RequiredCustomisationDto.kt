/*
 * The customisation referenced by a MultiSelect's requires key, given by key, value and field
 * type.
 */
package fenrivik.api.model.customisations

import com.google.gson.annotations.SerializedName

class RequiredCustomisationDto {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("field_type")
    var fieldType: String? = null
}
