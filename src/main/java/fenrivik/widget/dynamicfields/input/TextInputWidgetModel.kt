/*
 * Immutable description of one text field: hint title, result key, initial text, input type, and
 * whether empty input is allowed.
 */
package fenrivik.widget.dynamicfields.input

import fenrivik.widget.dynamicfields.InputFieldModel

class TextInputWidgetModel(
    val title: String, val key: String, val defaultValue: String, val type: Type, val required: Boolean
) : InputFieldModel {

    enum class Type {
        TEXT, EMAIL, DATE, DB_CARD_NO
    }
}
