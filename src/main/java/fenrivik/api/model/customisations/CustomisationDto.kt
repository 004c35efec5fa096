/*
 * Models a customisation option from JSON, where every option has a key and a field_type string.
 * Bool carries a default, editability, selection and price. MultiSelect points to a required
 * customisation and a list of options. UnknownOption adds nothing.
 */
package fenrivik.api.model.customisations

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.MoneyDto

abstract class CustomisationDto {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("field_type")
    var fieldType: String? = null

    class Bool : CustomisationDto() {
        @SerializedName("default_value")
        var checkedByDefault: Boolean = false

        @SerializedName("editable")
        var isEditable: Boolean = false
        /**
         * This is nullable, unlike checkedByDefault, so an absent selected_value stays null rather
         * than false.
         */
        @SerializedName("selected_value")
        var isSelected: Boolean? = null

        @SerializedName("price")
        var price: MoneyDto? = null
    }

    class MultiSelect : CustomisationDto() {
        @SerializedName("requires")
        var requiredCustomisation: RequiredCustomisationDto? = null

        @SerializedName("customisations")
        var customizations: List<MultiSelectOptionDto>? = null
    }

    class UnknownOption : CustomisationDto()
}
