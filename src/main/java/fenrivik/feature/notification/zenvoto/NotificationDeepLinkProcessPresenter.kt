/*
 * Handles the only event of the deep link screen, Load, by taking the pending link from
 * NotificationDeepLinkManager, reporting a marketing session start with the link's UTM parameters,
 * and then routing by link kind. For search links, the URL's query parameters are parsed into a
 * search state that is stored in the session. Missing or invalid data logs an error and routes
 * back.
 */
package fenrivik.feature.notification.zenvoto

import android.net.Uri

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.extension.log.logErrorWithReport
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class NotificationDeepLinkProcessPresenter(
    val sessionState: SessionState,
    val searchResultsDeepLinkParser: SearchResultsDeepLinkParser,
    val tracker: Tracker
) : PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel>() {

    override fun onUiEvent(event: NotificationDeepLinkProcessUiEvent) {
        when (event) {
            NotificationDeepLinkProcessUiEvent.Load -> processDeepLink()
        }
    }

    private fun processDeepLink() {
        // Closes the screen if no link is pending. Popping also clears it, so a second Load finds none.
        val deepLink = NotificationDeepLinkManager.popDeepLink()
        if (deepLink == null) {
            view?.route(Route.NavigationBack)
            return
        }
        // Tracked before branching, so Default links and search links that later fail parsing are
        // still counted.
        tracker.trackEvent(
            TrackingEvent.MARKETING_SESSION_START,
            deepLink.trackingParams
        )

        when (deepLink) {
            is NotificationDeepLink.Campaign -> handleCampaignDeepLink(deepLink)
            is NotificationDeepLink.SearchResult -> handleSearchResultsDeepLink(deepLink)
            is NotificationDeepLink.Default -> view?.route(Route.NavigationBack)
        }
    }

    private fun handleCampaignDeepLink(deepLink: NotificationDeepLink.Campaign) {

        view?.route(
            Route.Campaign(
                deepLink.title,
                deepLink.contentTitle,
                deepLink.contentImageUrl,
                deepLink.contentDescription
            )
        )
    }

    private fun handleSearchResultsDeepLink(deepLink: NotificationDeepLink.SearchResult) {
        if (deepLink.deepLinkUrl.isNullOrEmpty()) {
            logErrorWithReport(UnexpectedDeepLinkParametersError("Deep link deepLinkUrl is empty"))
            view?.route(Route.NavigationBack)
            return
        }
        val uri = Uri.parse(deepLink.deepLinkUrl)
        // Maps each query name to its value, so ?from=A&to=B gives {from=A, to=B}; for a repeated
        // name, getQueryParameter returns the first value.
        val queryParameters = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }

        val searchState = searchResultsDeepLinkParser.parseSearchState(queryParameters)

        // A null result is treated as parameters that do not form a valid search.
        if (searchState == null) {
            logErrorWithReport(
                UnexpectedDeepLinkParametersError("Invalid deep link parameters: " + deepLink.deepLinkUrl)
            )
            view?.route(Route.NavigationBack)
            return
        }

        // The session is started, then given the search state, and only after both steps is the
        // results screen routed to.
        sessionState.start()
        sessionState.searchState = searchState

        view?.route(Route.SearchResults())
    }
}
