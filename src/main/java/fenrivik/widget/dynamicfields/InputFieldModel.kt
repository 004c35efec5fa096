/*
 * Marker type with no members, implemented by field descriptions such as TextInputWidgetModel.
 */
package fenrivik.widget.dynamicfields

interface InputFieldModel
