/*
 * Pairs a conditions text with a map of named link strings.
 */
package fenrivik.model

data class ConditionModel(
    val conditionsText: String,
    val links: Map<String, String>
)
