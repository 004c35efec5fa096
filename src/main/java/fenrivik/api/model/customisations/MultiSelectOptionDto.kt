/*
 * One option inside a MultiSelect customisation: its key, allowed keys, default and selected
 * values, and an editable flag that is false when absent.
 */
package fenrivik.api.model.customisations

import com.google.gson.annotations.SerializedName

class MultiSelectOptionDto {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("keys")
    var keys: List<String>? = null

    @SerializedName("editable")
    var isEditable: Boolean = false

    @SerializedName("default_value")
    var defaultValue: String? = null

    @SerializedName("selected_value")
    var selectedValue: String? = null
}
