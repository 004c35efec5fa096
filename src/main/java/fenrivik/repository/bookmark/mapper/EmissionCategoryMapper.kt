/*
 * Translates emission categories to and from lowercase names; any name other than exactly "low" or
 * "high" reads as UNKNOWN, which is then written back as an empty string.
 */
package fenrivik.repository.bookmark.mapper

import fenrivik.model.EmissionsCategory

class EmissionCategoryMapper {

    fun map(categoryName: String): EmissionsCategory = when (categoryName) {
        "low" -> EmissionsCategory.LOW
        "high" -> EmissionsCategory.HIGH
        else -> EmissionsCategory.UNKNOWN
    }

    fun map(category: EmissionsCategory): String = when (category) {
        EmissionsCategory.LOW -> "low"
        EmissionsCategory.HIGH -> "high"
        EmissionsCategory.UNKNOWN -> ""
    }
}
