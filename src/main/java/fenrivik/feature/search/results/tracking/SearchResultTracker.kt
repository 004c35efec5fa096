/*
 * Turns search-results screen actions into analytics events and views sent through Tracker. Most
 * parameters are built fresh on each call from the current SessionState search state. The
 * share-cart events are the exception: they share one mutable parameter map that shareCartClicked
 * refills. The shown and failed events resend whatever that map last held. The emissions selection
 * event is sent only while a named remote config flag is on.
 */
package fenrivik.feature.search.results.tracking

import fenrivik.helper.TrackingHelper
import fenrivik.model.EmissionsCategory
import fenrivik.model.SearchResultModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class SearchResultTracker(private val isImsEnabled: Boolean,
                          private val userPreferences: UserPreferences,
                          private val tracker: Tracker,
                          private val sessionState: SessionState,
                          private val remoteConfig: RemoteConfig
) {

    /**
     * Holds the parameters of the most recent shareCartClicked call. It stays empty until the
     * first click, so earlier shown or failed events carry no parameters.
     */
    private val shareCartParams: MutableMap<String, Any> = mutableMapOf()

    fun searchResultSelected(selectedIndex: Int,
                             lastVisibleIndex: Int,
                             totalNumberOfResults: Int,
                             adInterval: Int) {
        // is_inbound is 1 once the session holds an outbound result and 0 otherwise, including
        // when there is no search state at all.
        val isInbound = if (sessionState.searchState?.outboundResult != null) 1 else 0
        val trackingParams = mapOf(
            "is_inbound" to isInbound,
            "total_number_of_results" to totalNumberOfResults,
            "last_visible_result" to (lastVisibleIndex+1),
            "selected_result" to (selectedIndex+1),
            "ad_interval" to adInterval
        ) + TrackingHelper.getBookingTokenParams(sessionState.searchState)

        tracker.trackEvent(
            TrackingEvent.SEARCH_RESULTS_SELECTED,
                trackingParams
        )
    }

    fun searchResults(apiResults: List<SearchResultModel>, filterType: String?, defaultSortValue: String) {
        // A missing search state makes both isRoundTrip and isInbound false.
        val isRoundTrip = sessionState.searchState?.inboundDate != null
        val isInbound = sessionState.searchState?.outboundResult != null
        // True if any result has more than one sorted segment; an empty result list gives false.
        val containsMultiLeg = apiResults.any { it.sortedSegments.size > 1 }

        tracker.trackView(
            TrackingView.SEARCH_RESULTS,
            TrackingHelper.getSearchResultParams(
                isImsEnabled, containsMultiLeg, isRoundTrip, isInbound,
                userPreferences,
                filterType,
                sessionState.searchState?.searchRequestId,
                defaultSortValue
            )
        )
    }

    fun shareCartClicked(searchId: String, searchResult: SearchResultModel, index: Int) {
        val departureTime = searchResult.departureAt.toString()
        // The duration is truncated to whole minutes, so 2 h 30 min 59 s becomes 150.
        val duration = searchResult.duration.toMinutes().toInt()
        val price = searchResult.cheapestPrice.amount
        updateShareCartParams(searchId, departureTime, duration, price, index)
        // The event is sent with the shared map, just refilled by updateShareCartParams.
        tracker.trackEvent(TrackingEvent.SHARE_CART_LINK_CLICK, shareCartParams)
    }

    /**
     * Reuses the parameters of the last clicked card rather than building new ones.
     */
    fun shareCartShown() {
        tracker.trackEvent(TrackingEvent.SHARE_CART_LINK_SHOWN, shareCartParams)
    }

    fun shareCartFailed() {
        tracker.trackEvent(TrackingEvent.SHARE_CART_LINK_CREATE_FAILED, shareCartParams)
    }

    fun fareSelected() {
        tracker.trackEvent(
                TrackingEvent.FARE_SELECTED,
                TrackingHelper.getBookingTokenParams(sessionState.searchState)
        )
    }

    fun emissionDialogDismissed() {
        tracker.trackEvent(TrackingEvent.EMISSIONS_DIALOG_DISMISS)
    }

    fun checkoutStarted() {
        tracker.trackEvent(TrackingEvent.CHECKOUT_STARTED)
    }

    fun emissionsSearchResultSelected(searchResult: SearchResultModel) {
        // When the remote flag is off, no event is sent at all.
        if (remoteConfig.getBoolean("flag_should_enable_emissions_info")) {
            val category = when (searchResult.co2EmissionsCategory) {
                EmissionsCategory.LOW -> "green"
                EmissionsCategory.HIGH -> "brown"
                // An unknown category is still tracked, with an empty icon value.
                EmissionsCategory.UNKNOWN -> ""
            }
            tracker.trackEvent(
                TrackingEvent.EMISSIONS_SEARCH_RESULT_SELECTED,
                mapOf(
                    "icon" to category
                )
            )
        }
    }

    fun bookmarkChanged(searchId: String, model : SearchResultModel) {
        val params = mapOf(
            "search_context_id" to searchId,
        )
        // The event follows the model's current isBookmarked value, so true sends the selected
        // event and false sends the unselected one.
        val event = when(model.isBookmarked) {
            true -> TrackingEvent.BOOKMARK_SEARCH_RESULT_ITEM_SELECTED
            false -> TrackingEvent.BOOKMARK_SEARCH_RESULT_ITEM_UNSELECTED
        }

        tracker.trackEvent(event, params)
    }

    fun openBookmarks() {
        val params = mapOf(
                ("from_where" to "search_results")
        )
        tracker.trackEvent(
                TrackingEvent.BOOKMARK_OPEN_GROUP_SCREEN,
                params
        )
    }

    private fun updateShareCartParams(
            searchId: String,
            departureTime: String,
            duration: Int,
            cardPrice: Int,
            cardIndex: Int) {

        // Clearing first guarantees that the map afterwards holds exactly these five keys.
        shareCartParams.clear()

        shareCartParams.putAll(mapOf(
            "search_context_id" to searchId,
            "departure_time" to departureTime,
            "duration" to duration,
            "card_price" to cardPrice,
            "card_index" to cardIndex
        ))
    }

}
