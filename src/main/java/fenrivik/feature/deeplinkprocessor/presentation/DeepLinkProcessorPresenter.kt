package fenrivik.feature.deeplinkprocessor.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.deeplinkprocessor.presentation.strategy.CheckoutDeepLinkHandler
import fenrivik.tracking.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The presentation logic for the [DeepLinkProcessorView].
 *
 * @param checkoutDeepLinkHandler the strategy for handling checkout deep links
 * @param tracker  the event tracker, currently unused.
 */
class DeepLinkProcessorPresenter(
    val checkoutDeepLinkHandler: CheckoutDeepLinkHandler,
    tracker: Tracker
) : PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel>() {
    /**
     * The coroutine scope in which the presenter logic operates
     */
    lateinit var scope: CoroutineScope

    override fun onAttach(view: View<DeepLinkProcessorUiModel>) {
        super.onAttach(view)
        // A new scope is made on each attach because a cancelled scope cannot launch again;
        // onUiEvent before onAttach hits an uninitialised lateinit.
        scope = MainScope()
    }

    override fun onDetach() {
        // Cancelling drops any pending checkout handling so no route is issued after detach.
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: DeepLinkProcessorUiEvent) {
        when (event) {
            is DeepLinkProcessorUiEvent.DeepLinkData -> handleDeepLink(event.url)
        }
    }

    /**
     * Handles the deep link data from the view
     */
    fun handleDeepLink(deepLinkUrl: String) {
        val deepLink = DeepLink.parseUrl(deepLinkUrl)
        // Unparsable or unknown links fall back to home search.
        when (deepLink) {
            is DeepLink.Checkout -> {
                // view is read after handle resumes; if it is null by then, nothing is routed.
                scope.launch {
                    val checkoutHandled = checkoutDeepLinkHandler.handle(deepLink)
                    if (checkoutHandled) {
                        view?.route(Route.BookingOverview(true))
                    } else {
                        view?.route(Route.HomeSearch)
                    }
                }
            }
            else -> view?.route(Route.HomeSearch)
        }
    }
}
