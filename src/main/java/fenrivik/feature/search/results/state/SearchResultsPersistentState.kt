/*
 * Contract for remembering whether the emissions hint has been shown.
 */
package fenrivik.feature.search.results.state

interface SearchResultsPersistentState {
    fun wasEmissionsHintDisplayed(): Boolean
    fun setEmissionsHintDisplayed()
}
