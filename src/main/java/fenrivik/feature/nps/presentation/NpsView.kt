/*
 * Activity for the NPS survey, shown only when the remote flag allows it; otherwise it goes
 * straight to home search. Widget callbacks become presenter events, and the presenter answers
 * through render and route. Selecting a score renders a thank-you toast; the widget's
 * end-of-animation callback then sends Dismiss, which routes home.
 */
package fenrivik.feature.nps.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.nps.R
import fenrivik.feature.nps.di.DaggerNpsComponent
import fenrivik.feature.nps.di.NpsModule
import fenrivik.feature.nps.presentation.NpsUiEvent.Dismiss
import fenrivik.feature.nps.presentation.NpsUiEvent.Selected
import fenrivik.feature.nps.presentation.NpsUiEvent.Skipped
import fenrivik.feature.nps.presentation.NpsUiModel.Sent
import fenrivik.getApplicationComponent
import fenrivik.tracking.TrackingView
import fenrivik.widget.nps.NpsRatingWidget

internal class NpsView : AppCompatActivity(), View<NpsUiModel> {

    /**
     * These lazy lookups resolve on first use, which must come after setContentView or the views
     * are not found.
     */
    val rating by lazy { findViewById<NpsRatingWidget>(R.id.nps_widget) }
    val skip by lazy { findViewById<android.view.View>(R.id.nps_button) }
    val tracker by lazy { this.getApplicationComponent().tracker() }
    val remoteConfig by lazy { this.getApplicationComponent().remoteConfig() }
    val presenter by lazy {
        DaggerNpsComponent.builder()
            .applicationComponent(getApplicationComponent())
            .npsModule(NpsModule())
            .build()
            .presenter()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // With the flag off, the activity routes away before the layout and listeners are set, so
        // none of the lazy views are touched.
        if (!remoteConfig.getBoolean("flag_nps_enabled")) {
            route(Route.HomeSearch)
            return
        }
        tracker.trackView(TrackingView.NET_PROMOTER_SCORE)
        setContentView(R.layout.view_nps)
        skip.setOnClickListener { presenter.onUiEvent(Skipped) }
        rating.valueSelectedListener = { presenter.onUiEvent(Selected(it)) }
        rating.animationEndedListener = { presenter.onUiEvent(Dismiss) }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    /**
     * Back does not call super; it counts as a skip, so the presenter tracks it and routes home.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(Skipped)
    }

    override fun render(model: NpsUiModel) {
        if (model is Sent) {
            Toast.makeText(this, R.string.nps_thank_you_message, Toast.LENGTH_LONG).show()
        }
    }

    override fun route(route: Route) {
        if (route == Route.HomeSearch) {
            // CLEAR_TOP removes activities above an existing home search instance; other routes
            // are ignored.
            startActivity(route.toIntent(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }
}
