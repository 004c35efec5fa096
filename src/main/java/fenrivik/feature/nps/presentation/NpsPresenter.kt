/*
 * Turns NPS screen events into tracking calls and view updates: dismiss and skip send the view to
 * home search, and a chosen score is tracked and answered with a Sent render.
 */
package fenrivik.feature.nps.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.feature.nps.presentation.NpsUiEvent.Dismiss
import fenrivik.feature.nps.presentation.NpsUiEvent.Selected
import fenrivik.feature.nps.presentation.NpsUiEvent.Skipped
import fenrivik.feature.nps.presentation.NpsUiModel.Sent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

internal class NpsPresenter(private val tracker: Tracker) : PresenterBase<NpsUiEvent, NpsUiModel>() {

    /**
     * The when is an expression over the sealed event class, so adding an event type fails to
     * compile until it is handled here.
     */
    override fun onUiEvent(event: NpsUiEvent) = when (event) {
        Dismiss -> onDismiss()
        Skipped -> onSkipped()
        is Selected -> onSelected(event)
    }

    fun onDismiss() {
        view?.route(Route.HomeSearch)
    }

    fun onSkipped() {
        tracker.trackEvent(TrackingEvent.NET_PROMOTER_SCORE_SKIPPED)
        view?.route(Route.HomeSearch)
    }

    fun onSelected(selected: Selected) {
        val extra = mapOf("score" to selected.value)
        tracker.trackEvent(TrackingEvent.NET_PROMOTER_SCORE_SENT, extra)
        view?.render(Sent)
    }
}
