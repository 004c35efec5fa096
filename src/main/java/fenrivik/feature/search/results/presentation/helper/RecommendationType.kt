/*
 * Labels for the highlight a search result can receive in the recommendations map.
 */
package fenrivik.feature.search.results.presentation.helper

enum class RecommendationType {
    Recommended,
    Fastest,
    Cheapest
}
