/*
 * On Load, takes the pending deep link and records a marketing session start with its tracking
 * parameters. It then routes by kind. Campaigns open a campaign screen. Search links are parsed
 * into a search state, which is stored in the session before results open. Default links, and
 * search links with an empty URL or unparseable parameters, log an error where applicable and
 * navigate back.
 */
package fenrivik.feature.notification.zenvoto

import android.net.Uri
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.repository.state.SessionState
import fenrivik.extension.log.logErrorWithReport
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class DeepLinkProcessPresenter(
    private val sessionState: SessionState,
    private val searchResultsDeepLinkParser: SearchResultsDeepLinkParser,
    private val tracker: Tracker
) : PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel>() {

    override fun onUiEvent(event: DeepLinkProcessUiEvent) {
        when (event) {
            DeepLinkProcessUiEvent.Load -> processDeepLink()
        }
    }

    /**
     * Precondition: DeepLinkManager must hold a link, or this throws. Popping first clears the
     * link before tracking.
     */
    fun processDeepLink() {
        val currentDeepLink = DeepLinkManager.popDeepLink()
            ?: throw IllegalStateException("Required value was null.")

        tracker.trackEvent(TrackingEvent.MARKETING_SESSION_START, currentDeepLink.trackingParams)

        if (currentDeepLink is DeepLink.Campaign) {
            handleCampaignDeepLink(currentDeepLink)
        } else if (currentDeepLink is DeepLink.SearchResult) {
            handleSearchResultsDeepLink(currentDeepLink)
        } else if (currentDeepLink is DeepLink.Default) {
            view?.route(Route.NavigationBack)
        }
    }

    fun handleCampaignDeepLink(deepLink: DeepLink.Campaign) {
        view?.route(
            Route.Campaign(
                toolbarTitle = deepLink.title,
                campaignTitle = deepLink.contentTitle,
                campaignImageUrl = deepLink.contentImageUrl,
                campaignDescription = deepLink.contentDescription
            )
        )
    }

    fun handleSearchResultsDeepLink(deepLink: DeepLink.SearchResult) {
        val url = deepLink.deepLinkUrl
        if (url.isNullOrEmpty()) {
            logErrorWithReport(UnexpectedDeepLinkParametersError("Deep link deepLinkUrl is empty"))
            view?.route(Route.NavigationBack)
        } else {
            val uri = Uri.parse(url)
            // Maps each query name to its first value, e.g. "?from=A&to=B&to=C" gives {from=A,
            // to=B}.
            val params = uri.queryParameterNames.associateBy(keySelector = {
                it
            }, valueTransform = {
                uri.getQueryParameter(it)
            })

            val searchState = searchResultsDeepLinkParser.parseSearchState(params)
            // Null means the parser could not build a search state from these parameters.
            if (searchState == null) {
                logErrorWithReport(UnexpectedDeepLinkParametersError("Invalid deep link parameters: ${deepLink.deepLinkUrl}"))
                view?.route(Route.NavigationBack)
            } else {
                // The session is started and given its search state before the route is issued.
                sessionState.start()
                sessionState.searchState = searchState
                view?.route(Route.SearchResults())
            }
        }
    }
}
