/*
 * Pairs a customisation type with a string key and its value.
 */
package fenrivik.model

data class RequiredCustomisationModel(
    val type: CustomisationsModel.Type,
    val key: String,
    val value: String
)
