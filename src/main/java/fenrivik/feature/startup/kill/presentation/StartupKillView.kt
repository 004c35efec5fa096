/*
 * Activity that shows the kill-switch screen. It builds its presenter and tracker lazily, attaches
 * in onStart, detaches in onStop, and fills its widgets from each rendered model. Button taps are
 * forwarded to the presenter as events. Routing opens the chosen destination and then finishes the
 * activity, so this screen does not stay behind it.
 */
package fenrivik.feature.startup.kill.presentation

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import fenrivik.common.helpers.HelperBitmap
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.startup.kill.R
import fenrivik.feature.startup.kill.di.DaggerStartupKillComponent
import fenrivik.feature.startup.kill.di.StartupKillModule
import fenrivik.getApplicationComponent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class StartupKillView : AppCompatActivity(), View<StartupKillUiModel> {

    /**
     * Views are looked up on first use, which has to come after setContentView in onCreate.
     */
    private val background: ImageView by lazy {
        findViewById<ImageView>(R.id.kill_background)
    }

    private val title: TextView by lazy {
        findViewById<TextView>(R.id.kill_title)
    }

    private val message: TextView by lazy {
        findViewById<TextView>(R.id.kill_message)
    }

    private val cta: Button by lazy {
        findViewById<Button>(R.id.kill_cta)
    }

    private val tracker: Tracker by lazy {
        getApplicationComponent(this).tracker()
    }

    /**
     * Built on first access in onStart, so one presenter serves this activity instance across stop
     * and start.
     */
    private val presenter: Presenter<StartupKillUiEvent, StartupKillUiModel> by lazy {

        DaggerStartupKillComponent.builder()
                .applicationComponent(getApplicationComponent(this))
                .startupKillModule(StartupKillModule())
                .build()
                .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged on each onCreate, so a recreated activity, for example after rotation, logs the
        // view again.
        tracker.trackView(TrackingView.KILLSWITCH)

        setContentView(R.layout.view_startup_kill)
    }

    override fun onStart() {
        super.onStart()
        // Attaching makes the presenter call render, so the widgets are refilled each time the
        // activity becomes visible.
        presenter.onAttach(this)
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun render(model: StartupKillUiModel) {

        // The blurred background bitmap is decoded again on every render.
        val bitmap = HelperBitmap.decodeFullscreen(resources, R.drawable.img_blur)
        background.setImageBitmap(bitmap)

        // Remote text holds literal backslash-n pairs, and each one becomes the platform line
        // separator, so "A\nB" as typed shows as two lines.
        val lineSeparator = System.getProperty("line.separator") ?: "\n"

        title.text = model.textTitle.replace("\\n", lineSeparator)

        message.text = model.textMessage.replace("\\n", lineSeparator)

        // The button text gets no line-break replacement.
        cta.text = model.textCta
        cta.setOnClickListener {

            tracker.trackEvent(TrackingEvent.KILLSWITCH_CTA)

            presenter.onUiEvent(StartupKillUiEvent.CallToAction)
        }

        // When not skippable, the title gets no close icon or click handler, leaving the call to
        // action as the only button.
        if (model.isSkippable) {

            val icon = ContextCompat.getDrawable(this, R.drawable.toolbar_close)
            // The close icon sits at the start of the title, and the whole title is the skip
            // target.
            title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

            title.setOnClickListener {

                tracker.trackEvent(TrackingEvent.KILLSWITCH_SKIP)

                presenter.onUiEvent(StartupKillUiEvent.Skip)
            }
        }
    }

    override fun route(route: Route) {
        when (route) {

            is Route.HomeSearch -> {

                val packageName = packageName
                // The route builds its intent from this activity's package name.
                val intent = route.toIntent(packageName)

                startActivity(intent)
            }

            is Route.GooglePlayStore -> {

                Route.GooglePlayStore.startActivity(this)
            }

            else -> {}
        }

        // Runs for every route, including unmatched ones, so any routing closes this screen.
        finish()
    }
}
