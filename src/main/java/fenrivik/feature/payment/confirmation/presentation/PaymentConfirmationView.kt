/*
 * Shows the payment confirmation screen as an activity that hands every user action to a presenter
 * and acts on the models and routes it implements as that presenter's view. onCreate first checks
 * the session, then inflates the layout, attaches the presenter, records a confirmation view event
 * and turns clicks into UI events. render shows or hides the ticket, return booking and rating
 * sections. A rating choice is tracked and leads either to the rate-us dialog or to a thank-you
 * toast. The presenter is attached in onCreate and detached in onDestroy.
 */
package fenrivik.feature.payment.confirmation.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import fenrivik.getApplicationComponent
import fenrivik.common.helpers.ConfirmationEventsHelper
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.extension.setVisible
import fenrivik.feature.payment.confirmation.R
import fenrivik.feature.payment.confirmation.di.DaggerPaymentConfirmationComponent
import fenrivik.feature.payment.confirmation.di.PaymentConfirmationComponent
import fenrivik.helper.TrackingHelper
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import fenrivik.widget.nps.NpsRatingWidget
import fenrivik.widget.rateus.RateUsDialog
import fenrivik.widget.rateus.RateUsHelper

/**
 * Duration of the thank-you toast shown after a rating when the rate-us dialog is not offered.
 */
private const val STAR_RATING_THANK_YOU_TOAST_DURATION = Toast.LENGTH_LONG

/**
 * View class responsible for showing the payment confirmation screen to the user.
 */
class PaymentConfirmationView : AppCompatActivity(), fenrivik.common.presentation.View<PaymentConfirmationUiModel> {

    /**
     * Each view is looked up on first access, so nothing may read these before setContentView runs
     * in onCreate, because the lookup would then find no view.
     */
    private val ticket: View by lazy { findViewById<View>(R.id.payment_confirmation_ticket) }
    private val calendar: View by lazy { findViewById<View>(R.id.payment_confirmation_calendar) }
    private val share: View by lazy { findViewById<View>(R.id.payment_confirmation_share) }
    private val bookReturn: View by lazy { findViewById<View>(R.id.payment_confirmation_book_return) }
    private val npsContainer: View by lazy { findViewById<View>(R.id.payment_confirmation_nps) }
    private val npsWidget: NpsRatingWidget by lazy { findViewById<NpsRatingWidget>(R.id.payment_confirmation_nps_widget) }
    private val toolbarBackButton: View by lazy { findViewById<View>(R.id.payment_confirmation_label_toolbar_title_back) }

    /**
     * Application-wide dependencies, fetched from the application component the first time they
     * are used.
     */
    private val tracker: Tracker by lazy { getApplicationComponent(this).tracker() }
    private val sessionState: SessionState by lazy { getApplicationComponent(this).sessionState() }
    private val userPreferences: UserPreferences by lazy { getApplicationComponent(this).userPreferences() }

    /**
     * Built once on first access on top of the application component; the presenter and
     * rateUsHelper below both come from this single instance.
     */
    private val paymentConfirmationComponent: PaymentConfirmationComponent by lazy {
        DaggerPaymentConfirmationComponent
            .builder()
            .applicationComponent(getApplicationComponent(this))
            .build()
    }

    private val presenter: Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel> by lazy { paymentConfirmationComponent.presenter() }
    private val rateUsHelper: RateUsHelper by lazy { paymentConfirmationComponent.rateUsHelper() }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With an invalid session the splash route finishes this activity and restarts the task;
        // returning here skips the layout, presenter attach and view tracking.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
            return
        }

        setContentView(R.layout.view_payment_confirmation)
        // Attached before any click listener exists, so no UI event can reach the presenter before
        // it is attached.
        presenter.onAttach(this)

        // Requires sessionState.orderState to be non-null; requireNotNull throws
        // IllegalArgumentException otherwise.
        trackFirstRender()

        ticket.setOnClickListener { presenter.onUiEvent(PaymentConfirmationUiEvent.Ticket) }
        share.setOnClickListener { presenter.onUiEvent(PaymentConfirmationUiEvent.Share) }
        calendar.setOnClickListener { presenter.onUiEvent(PaymentConfirmationUiEvent.AddCalendar) }
        bookReturn.setOnClickListener { presenter.onUiEvent(PaymentConfirmationUiEvent.BookReturn) }
        toolbarBackButton.setOnClickListener { presenter.onUiEvent(PaymentConfirmationUiEvent.Close) }
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroy() {
        // Detaches before the activity is torn down so the presenter stops using this view.
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * {@inheritDoc}
     */
    override fun onBackPressed() {
        // Back does not finish the activity by default; the presenter decides, and the result
        // arrives through route.
        presenter.onUiEvent(PaymentConfirmationUiEvent.Close)
    }

    /**
     * {@inheritDoc}
     */
    override fun render(model: PaymentConfirmationUiModel) {
        return when (model) {
            is PaymentConfirmationUiModel.Ready -> {
                // Ready is the only model handled; each flag sets its section's visibility on
                // every render.
                ticket.setVisible(model.shouldDisplayTicket)
                bookReturn.setVisible(model.shouldDisplayBookingReturnJourney)
                if (model.shouldDisplayNps) {
                    renderNps()
                } else {
                    npsContainer.setVisible(false)
                }
            }
        }
    }

    /**
     * Render the Nps widget
     */
    private fun renderNps() {
        npsContainer.setVisible(true)

        // Replaced on every render where rating is shown. Each score is tracked under the key
        // "score". Example: a VALUE5 score with the helper allowing the dialog shows the dialog;
        // VALUE5 when the helper refuses, or VALUE3 in any case, shows only the toast.
        npsWidget.valueSelectedListener = { value ->
            val lang = mapOf(Pair("score", value))
            tracker.trackEvent(TrackingEvent.NET_PROMOTER_SCORE_SENT, lang)

            if ((value == NpsRatingWidget.Value.VALUE4.textValue || value == NpsRatingWidget.Value.VALUE5.textValue) &&
                rateUsHelper.shouldShowRateUsDialog()) {
                // Marked as shown before the dialog opens, so a later high score in this version
                // is not offered the dialog again.
                rateUsHelper.setRateUsHasShownForCurrentVersion()
                showRateUsDialog()
            } else {
                Toast.makeText(this@PaymentConfirmationView, R.string.nps_thank_you_message, STAR_RATING_THANK_YOU_TOAST_DURATION).show()
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun route(route: Route) {
        when (route) {
            is Route.TripDetails -> startActivity(route.toIntent(packageName = packageName))

            is Route.StartupSplash, is Route.NavigationBack -> {
                // finish plus NEW_TASK and CLEAR_TASK empties the back stack, so the user cannot
                // go back to this confirmation screen.
                finish()
                startActivity(route.toIntent(packageName = packageName).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ))
            }

            is Route.AddCalendar -> {
                // Tracked before the calendar intent starts, so the event is recorded even if no
                // app handles the intent.
                tracker.trackEvent(TrackingEvent.TRIP_ADDED_TO_CALENDAR)
                startActivity(ConfirmationEventsHelper.getCalendarIntent(
                    this,
                    route.orderModel,
                    route.trips
                ))
            }

            is Route.ShareTrip -> {
                tracker.trackEvent(TrackingEvent.TRIP_SHARED)
                startActivity(ConfirmationEventsHelper.getChooserIntent(this, route.order))
            }

            is Route.HomeSearch -> {
                finish()
                startActivity(route.toIntent(packageName = packageName).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ))
            }

            is Route.AirportTransfer -> startActivity(route.toIntent(packageName))

            else -> {}
        }
    }

    /**
     * Show the Rate Us dialog.
     *
     * if the user decides to rate the app, the intent to start the playstore is launched.
     */
    private fun showRateUsDialog() {
        // Yes tracks the action, saves the choice as true and opens the Play Store; any other
        // answer tracks "later" and saves false.
        RateUsDialog(activity = this, callback = { shouldShow ->
            if (shouldShow) {
                tracker.trackEvent(TrackingEvent.RATE_US_ACTION_YES)
                rateUsHelper.saveRateUsDialogInteraction(true)
                Route.GooglePlayStore.startActivity(this)
            } else {
                tracker.trackEvent(TrackingEvent.RATE_US_ACTION_LATER)
                rateUsHelper.saveRateUsDialogInteraction(false)
            }
        }).show()
    }

    /**
     * Runs on each onCreate with a valid session, including recreation after a configuration
     * change, so the view event can be recorded more than once for the same booking.
     */
    private fun trackFirstRender() {
        val orderState = requireNotNull(sessionState.orderState)

        // Booking parameters come from the order, the user preferences and the session's payment
        // method.
        val params = TrackingHelper.getBookingParams(
            orderState,
            userPreferences,
            sessionState.paymentMethod
        )

        tracker.trackView(TrackingView.TRIP_CONFIRMATION, params)
    }
}
