/*
 * Runs the outclick step of a booking: it asks the presenter for a URL for the fare booking token,
 * opens it in a Custom Tab with a confirm button, and on return shows a dialog to confirm or
 * cancel. onResume chooses the step from two flags. One is the per-instance customTabConfirmation,
 * read from the intent extra. The other is the companion's customTabLaunched, which outlives this
 * instance. The presenter is attached from onStart to onStop and answers through render and route.
 */
package fenrivik.feature.booking.outclick.presentation

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.customtabs.CustomTabsActivityHelper
import fenrivik.customtabs.CustomTabsHelper
import fenrivik.feature.booking.outclick.R
import fenrivik.feature.booking.outclick.di.injectDependencies
import fenrivik.feature.booking.outclick.receiver.OutclickBroadcastReceiver
import fenrivik.repository.state.SessionState

class OutclickView : AppCompatActivity(), View<OutclickUiModel> {

    companion object {
        /**
         * Kept in the companion so it outlives a recreated activity while the tab is in front.
         * openUrl sets it only after a successful launch; the cancel dialog's Yes and the confirm
         * dialog's dismiss clear it.
         */
        var customTabLaunched: Boolean = false
        /**
         * Last URL from a Load model, reused by the cancel dialog's No button to reopen the same
         * page without asking the presenter again.
         */
        var customTabUrl: String = ""
    }

    /**
     * True only while the current intent carries extra_custom_tab_confirm; onPause resets it so a
     * later resume without a new intent does not show the confirm dialog again.
     */
    private var customTabConfirmation: Boolean = false

    internal lateinit var sessionState: SessionState
    internal lateinit var presenter: Presenter<OutclickUiEvent, OutclickUiModel>
    internal lateinit var tracker: OutclickTracker

    /**
     * Read from the launching intent on first use, so a missing extra throws then, not in
     * onCreate; onNewIntent does not change it.
     */
    val fareBookingToken: String by lazy {
        intent?.getStringExtra("fare_booking_token") ?: throw IllegalArgumentException("FareBookingToken expected")
    }

    /**
     * Created once per instance and shown again on each matching resume. Yes clears the shared tab
     * state and reports cancellation; No reopens the tab at customTabUrl.
     */
    val outclickCancel: AlertDialog by lazy {
        outclickDialogCancellation(
            context = this,
            tracker = tracker,
            positiveAction = {
                customTabLaunched = false
                customTabUrl = ""
                presenter.onUiEvent(OutclickUiEvent.OutclickCancelled(fareBookingToken))
            },
            negativeAction = {
                openUrl()
            })
    }

    /**
     * Yes reports success and No reports failure; both buttons dismiss the dialog, so the dismiss
     * action clears the shared tab state in either case.
     */
    val outclickConfirm: AlertDialog by lazy {
        outclickDialogConfirmation(
            context = this,
            tracker = tracker,
            positiveAction = {
                presenter.onUiEvent(OutclickUiEvent.OutclickSuccess(fareBookingToken))
            },
            negativeAction = {
                presenter.onUiEvent(OutclickUiEvent.OutclickFailure(fareBookingToken))
            },
            onDismissAction = {
                customTabLaunched = false
                customTabUrl = ""
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        customTabConfirmation = intent.getBooleanExtra(
            "extra_custom_tab_confirm",
            false
        )
        // StartupSplash falls into the last branch of route, which starts the splash and finishes
        // this activity.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onDetach in onStop, so the presenter holds this view only between start and
        // stop.
        presenter.onAttach(view = this)
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // getIntent still returns the old intent here, so only the confirm flag is taken from the
        // new one.
        customTabConfirmation = newIntent.getBooleanExtra(
            "extra_custom_tab_confirm",
            false
        )
    }

    override fun onResume() {
        super.onResume()

        // Coming back from the custom tab: either ask the user to confirm the
        // purchase, or, if the tab was simply left, offer to cancel the outclick.
        if (customTabConfirmation) {
            outclickConfirm.show()
            return
        }

        // The confirm check runs first, so with both flags true the confirm dialog shows and the
        // cancel dialog does not.
        if (customTabLaunched) {
            outclickCancel.show()
            tracker.cancelled()
            return
        }

        // With neither flag set, ask the presenter for the URL; the Load model handled in render
        // then opens the tab.
        presenter.onUiEvent(OutclickUiEvent.Load(fareBookingToken = fareBookingToken))
    }

    override fun onPause() {
        // Cleared before leaving so the confirm dialog appears once per confirm intent, not on
        // every later resume.
        customTabConfirmation = false
        super.onPause()
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun render(model: OutclickUiModel) {
        when (model) {
            is OutclickUiModel.Load -> {
                // Stored before opening so the cancel dialog's No can reopen the same URL; every
                // other model is ignored here.
                customTabUrl = model.url
                openUrl()
            }
            else -> {}
        }
    }

    /**
     * Builds a Custom Tab in the primary colour whose bottom toolbar has a confirm button. Tapping
     * it sends a broadcast carrying the token to OutclickBroadcastReceiver. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras on each call.
     */
    fun openUrl() {
        CustomTabsActivityHelper.openCustomTab(
            activity = this,
            customTabsIntent = CustomTabsIntent.Builder()
                .setInstantAppsEnabled(false)
                .setToolbarColor(ContextCompat.getColor(this@OutclickView, R.color.a2b_primary))
                .setSecondaryToolbarColor(
                    ContextCompat.getColor(
                        this@OutclickView,
                        R.color.a2b_primary
                    )
                )
                .setSecondaryToolbarViews(
                    RemoteViews(
                        packageName,
                        R.layout.remote_view_confirm_outclick_purchase
                    ), intArrayOf(R.id.btnConfirm),
                    PendingIntent.getBroadcast(
                        this,
                        0,
                        Intent(
                            this@OutclickView,
                            OutclickBroadcastReceiver::class.java
                        )
                            .putExtra("fare_booking_token", fareBookingToken), PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                .build()
                .apply {
                    // Inside apply, intent is the CustomTabsIntent's own intent, so the keep-alive
                    // extra goes on the tab launch, not on this activity.
                    CustomTabsHelper.addKeepAliveExtra(this@OutclickView, intent)
                },
            uri = Uri.parse(customTabUrl),
            fallback = object : CustomTabsActivityHelper.CustomTabFallback {
                override fun openUri(activity: Activity, uri: Uri) {
                    // Used when the tab cannot be opened; the URI is dropped and the fallback
                    // screen gets only the token.
                    fallBackToWebview()
                }
            })
            .also {
                // Only a successful launch sets the shared flag, so the next resume shows the
                // cancel dialog instead of loading again.
                if (it) {
                    customTabLaunched = true
                    tracker.customTabs()
                }
            }
    }

    fun fallBackToWebview() {
        startActivity(
            Intent(
                this@OutclickView,
                OutclickViewFallback::class.java
            ).putExtra("fare_booking_token", fareBookingToken)
        )
        // Finishing means going back from the fallback screen does not return here.
        finish()
    }

    override fun route(route: Route) {
        when {
            route == Route.NavigationBack -> {
                finish()
            }
            route is Route.SearchResults -> {
                // CLEAR_TOP brings an existing results screen forward and removes the activities
                // above it rather than stacking a new one.
                startActivity(route.toIntent(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
            // These start their screen and close this one; a route not matched by any branch is
            // ignored.
            route is Route.BookingErrorOutclick || route is Route.BookingGuidance || route == Route.StartupSplash -> {
                startActivity(route.toIntent(packageName))
                finish()
            }
        }
    }
}
