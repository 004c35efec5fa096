/*
 * Holds an option's key, title, selected and default values, editable flag, and candidate keys and
 * titles.
 */
package fenrivik.model

data class MultiSelectOptionModel(
    val key: String,
    val title: String,
    val selectedValue: String,
    val selectedTitle: String,
    val defaultValue: String,
    val isEditable: Boolean,
    val keys: List<String>,
    val titles: List<String>)
