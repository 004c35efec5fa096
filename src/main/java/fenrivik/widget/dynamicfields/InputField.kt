/*
 * Contract for a form field whose value can be read, replaced and validated.
 */
package fenrivik.widget.dynamicfields

interface InputField {
    val currentValue: InputFieldValue
    fun setCurrentValue(value: String?)
    fun validate(): Boolean
}
