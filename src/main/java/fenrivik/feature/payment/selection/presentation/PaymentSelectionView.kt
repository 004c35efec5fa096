/*
 * Runs the payment-method selection screen of a booking, showing outbound and optional inbound
 * segment summaries and a booking summary whose button pays. Its collaborators come lazily from a
 * Dagger component built on the application component, and the presenter is attached only between
 * onResume and onPause. User actions become PaymentSelectionUiEvent values sent to the presenter,
 * which answers through render with Loading, Ready, Update or Error models. The methods container
 * reports selections and add actions through callbacks installed in renderReady, and each is
 * tracked before it is forwarded.
 */
package fenrivik.feature.payment.selection.presentation

import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.repository.state.SessionState
import fenrivik.extension.animateWithShake
import fenrivik.extension.kotlin.toPrice
import fenrivik.feature.payment.selection.R
import fenrivik.feature.payment.selection.di.DaggerPaymentSelectionComponent
import fenrivik.feature.payment.selection.di.PaymentSelectionComponent
import fenrivik.feature.payment.selection.di.PaymentSelectionModule
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerView
import fenrivik.applicationComponent
import fenrivik.model.ErrorModel
import fenrivik.model.MoneyModel
import fenrivik.model.PaymentMethodModel
import fenrivik.model.TripModel
import fenrivik.model.totalPrice
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import fenrivik.widget.bookingsummary.BookingSummaryModel
import fenrivik.widget.bookingsummary.BookingSummaryWidget
import fenrivik.widget.segment.summary.SegmentSummaryWidgetV3

class PaymentSelectionView : AppCompatActivity(), fenrivik.common.presentation.View<PaymentSelectionUiModel> {

    /**
     * These lazy view lookups resolve on first read, so they must not be read before
     * setContentView in onCreate.
     */
    val back: android.view.View by lazy {
        findViewById<android.view.View>(R.id.payment_selection_toolbar_back)
    }
    val loading: android.view.View by lazy {
        findViewById<android.view.View>(R.id.payment_selection_loading)
    }
    val container: ScrollView by lazy {
        findViewById<ScrollView>(R.id.payment_selection_container)
    }
    val paymentMethodsContainerView: PaymentMethodsContainerView by lazy {
        // Built on first read in onResume, this wraps the methods layout and takes its own
        // presenter from the same component as the screen presenter.
        PaymentMethodsContainerView(this, findViewById<android.view.View>(R.id.payment_selection_methods_container), paymentSelectionComponent.paymentMethodsContainerPresenter())
    }
    val outSummary: SegmentSummaryWidgetV3 by lazy {
        findViewById<SegmentSummaryWidgetV3>(R.id.payment_selection_out_summary)
    }
    val inSummary: SegmentSummaryWidgetV3 by lazy {
        findViewById<SegmentSummaryWidgetV3>(R.id.payment_selection_in_summary)
    }
    val bookingSummary: BookingSummaryWidget by lazy {
        findViewById<BookingSummaryWidget>(R.id.payment_selection_booking_summary)
    }
    val tracker: Tracker by lazy {
        applicationComponent.tracker()
    }
    val sessionState: SessionState by lazy {
        applicationComponent.sessionState()
    }
    /**
     * Built once per activity instance and shared by the screen presenter and the methods
     * container presenter.
     */
    val paymentSelectionComponent: PaymentSelectionComponent by lazy {
        DaggerPaymentSelectionComponent.builder()
            .applicationComponent(applicationComponent)
            .paymentSelectionModule(PaymentSelectionModule())
            .build()
    }
    val presenter: Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel> by lazy {
        paymentSelectionComponent.presenter()
    }

    /**
     * A null model means the user cleared the choice. Any other model sends Selected, but only
     * stored cards, session cards and PayPal variants also log a tracking event first.
     */
    private val onSelectionChanged = { model: PaymentMethodModel? ->
        when {
            model == null -> presenter.onUiEvent(PaymentSelectionUiEvent.Deselected)
            else -> {
                when (model) {
                    is PaymentMethodModel.StoredCreditCard -> tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_STORED_CARD)
                    is PaymentMethodModel.SessionCreditCard -> tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_CARD)
                    is PaymentMethodModel.StoredPaypal,
                    is PaymentMethodModel.SessionPaypal -> tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_PAYPAL)
                    else -> {}
                }
                presenter.onUiEvent(PaymentSelectionUiEvent.Selected(model))
            }
        }
    }

    /**
     * Logs the same event as picking a session card, then asks the presenter to start adding a
     * card.
     */
    private val onAddCreditCard = {
        tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_CARD)
        presenter.onUiEvent(PaymentSelectionUiEvent.AddCreditCard)
    }

    private val onAddPaypal = {
        tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_PAYPAL)
        presenter.onUiEvent(PaymentSelectionUiEvent.AddPaypal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the layout is inflated, so an invalid session leaves at once. The return
        // skips the presenter and click setup, and because route finishes the activity during
        // onCreate, onResume is not reached.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
            return
        }
        tracker.trackView(TrackingView.PAYMENT_SELECTION)
        tracker.trackEvent(TrackingEvent.PAYMENT_OPEN)
        setContentView(R.layout.payment_selection_view)
        // OnFreshStart is sent only on first creation, not when the activity is recreated with
        // saved state.
        savedInstanceState ?: presenter.onUiEvent(PaymentSelectionUiEvent.OnFreshStart)
        back.setOnClickListener {
            presenter.onUiEvent(PaymentSelectionUiEvent.Back)
        }
        // Consume clicks so they don't reach the views beneath the loading overlay
        loading.setOnClickListener { }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached before the container resumes, and onPause detaches it first,
        // the reverse order.
        presenter.onAttach(this)
        paymentMethodsContainerView.onResume()
    }

    override fun onPause() {
        presenter.onDetach()
        paymentMethodsContainerView.onPause()
        super.onPause()
    }

    override fun render(model: PaymentSelectionUiModel) {
        when (model) {
            is PaymentSelectionUiModel.Error -> renderError(model.error)
            is PaymentSelectionUiModel.Loading -> renderLoading()
            is PaymentSelectionUiModel.Ready -> renderReady(model)
            is PaymentSelectionUiModel.Update -> renderUpdate(model)
        }
    }

    fun renderUpdate(update: PaymentSelectionUiModel.Update) {
        // An Update refreshes only the booking summary. Visibility, segment summaries and the
        // methods list stay as Ready left them.
        renderBookingSummary(update.inclickTrips, update.isPaymentMethodSelected, update.travelersCount, update.serviceFee)
    }

    /**
     * PayPal and payment-process screens fade in. The splash route also finishes this activity, so
     * Back cannot return to it. Any other route is ignored.
     */
    override fun route(route: Route) {
        when (route) {
            is Route.NavigationBack -> finish()
            is Route.PaymentCreditCard,
            is Route.PaymentError -> startActivity(route.toIntent(packageName))
            is Route.PaymentPaypal,
            is Route.PaymentProcess -> {
                startActivity(route.toIntent(packageName))
                overridePendingTransition(R.anim.fade_in, 0)
            }
            is Route.StartupSplash -> {
                startActivity(route.toIntent(packageName))
                finish()
            }
            else -> {}
        }
    }

    fun renderError(error: ErrorModel) {
        route(Route.PaymentError(error))
    }

    fun renderLoading() {
        loading.visibility = android.view.View.VISIBLE
        container.visibility = android.view.View.GONE
        bookingSummary.visibility = android.view.View.GONE
    }

    /**
     * The callbacks are assigned after load(), so each show of the Ready state installs the same
     * three handlers again.
     */
    fun renderReady(model: PaymentSelectionUiModel.Ready) {
        loading.visibility = android.view.View.GONE
        container.visibility = android.view.View.VISIBLE
        bookingSummary.visibility = android.view.View.VISIBLE
        renderBookingSummary(model.inclickTrips, model.isPaymentMethodSelected, model.travelersCount, model.serviceFee)
        paymentMethodsContainerView.load()
        paymentMethodsContainerView.onSelectionChanged = onSelectionChanged
        paymentMethodsContainerView.onAddPaypalSelected = onAddPaypal
        paymentMethodsContainerView.onAddCardSelected = onAddCreditCard
        // The first trip is the outbound one, and an empty trip list or a trip without segments
        // throws here. A second trip is shown as inbound only when there are exactly two trips.
        // Otherwise inSummary keeps the visibility it has in the layout.
        val outSegment = model.inclickTrips[0].transportSegments.first()
        val inSegment = if (model.inclickTrips.size == 2) model.inclickTrips[1].transportSegments.first() else null
        outSummary.render(outSegment)
        if (inSegment != null) {
            inSummary.visibility = android.view.View.VISIBLE
            inSummary.render(inSegment)
        }
    }

    fun renderBookingSummary(outclickTrip: List<TripModel>, isPaymentMethodSelected: Boolean, travelersCount: Int, serviceFeeModel: MoneyModel?) {
        // Adds each trip's segment total and then the service fee, using 0 when there is no fee.
        // For example, trips of 120 and 80 with a fee of 5 give 205 before toPrice formats it.
        val total = outclickTrip.fold(0) { total, trip -> total + trip.transportSegments.totalPrice().amount }.plus(serviceFeeModel?.amount ?: 0).toPrice()
        // The symbol comes from the first trip only, so all trips are assumed to share its
        // currency.
        val currencySymbol = outclickTrip.first().transportSegments.totalPrice().currency.symbol
        val title = "%s %s %s".format(getString(R.string.general_pay_word), total, currencySymbol)
        val model = BookingSummaryModel.create(outclickTrip.flatMap { it.transportSegments }, title, travelersCount, serviceFeeModel)
        // If no method is chosen yet, the button does not confirm. It scrolls the container to the
        // methods list and shakes it instead.
        bookingSummary.render(model) {
            if (isPaymentMethodSelected) {
                presenter.onUiEvent(PaymentSelectionUiEvent.Confirm)
            } else {
                container.smoothScrollTo(0, paymentMethodsContainerView.viewContent.top)
                paymentMethodsContainerView.viewContent.animateWithShake()
            }
        }
    }
}
