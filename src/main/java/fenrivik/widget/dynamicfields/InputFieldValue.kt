package fenrivik.widget.dynamicfields

/**
 * A field's key and its current value, as sent with the passenger data.
 */
data class InputFieldValue(val key: String, val value: String)
