/*
 * Activity that shows the new terms screen and forwards taps to the presenter, which calls back
 * through render and route. The presenter is built lazily through Dagger. It is attached in
 * onStart and detached in onStop, so it only drives the view while the activity is visible. The
 * accept button does nothing until the checkbox is ticked. Skipping is only wired when the
 * rendered model allows it.
 */
package fenrivik.feature.startup.gdpr.presentation

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import fenrivik.common.helpers.HelperBitmap
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.components.A2BCheckbox
import fenrivik.extension.kotlin.toHtml
import fenrivik.feature.startup.gdpr.R
import fenrivik.feature.startup.gdpr.di.DaggerStartupGdprComponent
import fenrivik.feature.startup.gdpr.di.StartupGdprModule
import fenrivik.getApplicationComponent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

class StartupGdprView : AppCompatActivity(), View<StartupGdprUiModel> {

    val background: ImageView by lazy { findViewById<ImageView>(R.id.gdpr_background) }
    val titleView: TextView by lazy { findViewById<TextView>(R.id.gdpr_title) }
    val message: TextView by lazy { findViewById<TextView>(R.id.gdpr_message) }
    val accepted: A2BCheckbox by lazy { findViewById<A2BCheckbox>(R.id.gdpr_accepted) }
    val cta: TextView by lazy { findViewById<TextView>(R.id.gdpr_cta) }

    val tracker: Tracker by lazy { this.getApplicationComponent().tracker() }
    /**
     * First accessed in onStart; the same instance is reused across later stop and start cycles of
     * this activity.
     */
    val presenter: Presenter<StartupGdprUiEvent, StartupGdprUiModel> by lazy {
        DaggerStartupGdprComponent.builder()
            .applicationComponent(getApplicationComponent())
            .startupGdprModule(StartupGdprModule())
            .build()
            .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackView(TrackingView.NEW_TERMS_AND_CONDITIONS)
        setContentView(R.layout.view_startup_gdpr)
        background.setImageBitmap(HelperBitmap.decodeFullscreen(resources, R.drawable.img_blur))
        // Needed so links inside the HTML message respond to taps.
        message.movementMethod = LinkMovementMethod.getInstance()
        message.text = getString(R.string.new_terms_and_conditions_message_with_links).toHtml()

        cta.setOnClickListener {
            // Taps with the box unticked are silently ignored.
            if (accepted.isChecked) {
                presenter.onUiEvent(StartupGdprUiEvent.Accepted)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    override fun onStop() {
        // Detaching before super.onStop cancels the presenter's scope and drops any in-flight
        // acceptance.
        presenter.onDetach()
        super.onStop()
    }

    override fun render(uiModel: StartupGdprUiModel) {
        // When false nothing is set, so the title keeps no close icon and no skip handler.
        if (uiModel.isSkipEnabled) {
            val drawableClose = ContextCompat.getDrawable(this, R.drawable.toolbar_close)
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawableClose, null, null, null)
            titleView.setOnClickListener {
                presenter.onUiEvent(StartupGdprUiEvent.Skip)
            }
        }
    }

    override fun route(route: Route) {
        // Only HomeSearch and NavigationBack are handled; any other route throws
        // IllegalStateException.
        when (route) {
            Route.HomeSearch -> {
                // After the home screen starts, finish() removes this screen so it is not left
                // behind.
                val intent = route.toIntent(packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
            Route.NavigationBack -> finish()
            else -> throw IllegalStateException("Route not supported $route")
        }
    }
}
