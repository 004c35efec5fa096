/*
 * Activity that shows the airport transfer dialog. It injects its presenter and tracker, tracks
 * the view, then attaches the presenter, which at once renders a heading with the arrival name.
 * The find button sends FindShuttles to the presenter, which routes back here to open search
 * results. The later and no buttons only track the click and close. The presenter is detached in
 * onDestroy.
 */
package fenrivik.feature.airport.transfer.presentation

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.airport.transfer.R
import fenrivik.feature.airport.transfer.di.injectDependencies
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import javax.inject.Inject

class AirportTransferView : AppCompatActivity(), View<AirportTransferUiModel> {

    @Inject
    internal lateinit var presenter: Presenter<AirportTransferUiEvent, AirportTransferUiModel>

    @Inject
    internal lateinit var tracker: Tracker

    private val headingTextView by lazy { findViewById<TextView>(R.id.airport_transfer_heading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before tracker or presenter is used, because both are lateinit and throw if
        // read before injection.
        injectDependencies()
        setContentView(R.layout.view_airport_transfer)
        tracker.trackView(TrackingView.AIRPORT_TRANSFER_DIALOG)
        // Touching outside the dialog won't close it, so the user has to pick a button.
        setFinishOnTouchOutside(false)

        // Comes after setContentView, because the presenter renders right away and the heading
        // view is looked up lazily from this layout.
        presenter.onAttach(this)

        findViewById<android.view.View>(R.id.airport_transfer_find_button).setOnClickListener {
            tracker.trackEvent(TrackingEvent.AIRPORT_TRANSFER_CLICK_FIND)
            presenter.onUiEvent(AirportTransferUiEvent.FindShuttles)
        }
        findViewById<android.view.View>(R.id.airport_transfer_later_button).setOnClickListener {
            tracker.trackEvent(TrackingEvent.AIRPORT_TRANSFER_CLICK_LATER)
            route(Route.NavigationBack)
        }
        findViewById<android.view.View>(R.id.airport_transfer_no_button).setOnClickListener {
            tracker.trackEvent(TrackingEvent.AIRPORT_TRANSFER_CLICK_NO)
            route(Route.NavigationBack)
        }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: AirportTransferUiModel) {
        when (model) {
            is AirportTransferUiModel.Ready -> renderHeadingText(model.arrivalName)
        }
    }

    private fun renderHeadingText(arrivalName: String) {
        // The string resource contains an ARRIVAL_NAME placeholder, which is replaced by plain
        // text substitution.
        headingTextView.text = getString(R.string.confirmation_page_airport_transfers_popup_title).replace("ARRIVAL_NAME", arrivalName)
    }

    override fun route(route: Route) {
        when (route) {
            is Route.SearchResults -> {
                startActivity(route.toIntent(packageName))
                // Finishing after the launch means going back from the results doesn't reopen this
                // dialog.
                finish()
            }
            is Route.NavigationBack -> {
                finish()
            }
            else -> {}
        }
    }

}
