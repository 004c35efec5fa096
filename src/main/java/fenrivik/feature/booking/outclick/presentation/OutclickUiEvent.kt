/*
 * Closed set of events the outclick screen can raise; Back carries a flag, the others carry a fare
 * booking token or page URL.
 */
package fenrivik.feature.booking.outclick.presentation

sealed class OutclickUiEvent {
    /**
     * Hand-written equals, hashCode and toString make Back act like a data class: two Back events
     * are equal only when webCanGoBack matches (hash 1 for true, 0 for false).
     */
    class Back(val webCanGoBack: Boolean) : OutclickUiEvent() {
        override fun equals(other: Any?) = other is Back && webCanGoBack == other.webCanGoBack
        override fun hashCode(): Int = if (webCanGoBack) 1 else 0
        override fun toString(): String = "Back(webCanGoBack=$webCanGoBack)"
    }

    data class Load(val fareBookingToken: String) : OutclickUiEvent()
    data class PageLoadStart(val url: String) : OutclickUiEvent()
    data class PageLoadEnd(val url: String) : OutclickUiEvent()
    data class OutclickCancelled(val fareBookingToken: String) : OutclickUiEvent()
    data class OutclickSuccess(val fareBookingToken: String) : OutclickUiEvent()
    data class OutclickFailure(val fareBookingToken: String) : OutclickUiEvent()
}
