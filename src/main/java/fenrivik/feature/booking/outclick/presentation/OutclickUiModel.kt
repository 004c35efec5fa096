/*
 * Closed set of outputs for the outclick screen: a back action, a URL to load, or a loading state.
 */
package fenrivik.feature.booking.outclick.presentation

sealed class OutclickUiModel {
    /**
     * Equality depends only on navigateWebBack; hashCode gives 1 for true and 0 for false.
     */
    class BackClicked(val navigateWebBack: Boolean) : OutclickUiModel() {
        override fun equals(other: Any?) = other is BackClicked && navigateWebBack == other.navigateWebBack
        override fun hashCode(): Int = if (navigateWebBack) 1 else 0
        override fun toString(): String = "BackClicked(navigateWebBack=$navigateWebBack)"
    }

    data class Load(val url: String) : OutclickUiModel()
    object Loading : OutclickUiModel()
    object Loaded : OutclickUiModel()
}
