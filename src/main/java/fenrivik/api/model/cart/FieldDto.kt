/*
 * Models one checkout input field from JSON, shaped like the examples below: a key, a field_type
 * string, a placeholder and flags for required, editable and confirmation. The class is abstract,
 * so every instance is one of the nested subclasses. Only SelectionFieldDto adds fields of its
 * own.
 */
package fenrivik.api.model.cart

import com.google.gson.annotations.SerializedName

/*
ex: {"key":"email","field_type":"email","required":true,"editable":false,"placeholder":"user@example.com"}
{"confirmation_required":true,"editable":false,"placeholder":"01/01/1970","required":true,"key":"birthdate","field_type":"date"}

*/
abstract class FieldDto {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("field_type")
    var type: String? = null

    @SerializedName("required")
    var required: Boolean = false

    @SerializedName("editable")
    var editable: Boolean = false

    @SerializedName("placeholder")
    var placeholder: String? = null

    @SerializedName("confirmation_required")
    var confirmationRequired: Boolean = false


    /**
     * Adds the selectable keys and a default key. maxSelection reads as 0 when the key is absent.
     */
    class SelectionFieldDto : FieldDto() {
        @SerializedName("keys")
        var keys: List<String>? = null

        @SerializedName("default")
        var defaultValue: String? = null

        @SerializedName("max_selection")
        var maxSelection: Int = 0
    }

    /**
     * These subclasses add no fields, and all their data sits in the shared fields above.
     */
    class UnknownFieldDto : FieldDto()
    class StringFieldDto : FieldDto()
    class DateFieldDto : FieldDto()
    class NameFieldDto : FieldDto()
    class EmailFieldDto : FieldDto()
}
