/*
 * Three fixed constants whose ordinals follow declaration order, with Recommended first.
 */
package fenrivik.feature.search.results.presentation.helper

enum class Type {
    Recommended,
    Fastest,
    Cheapest
}
