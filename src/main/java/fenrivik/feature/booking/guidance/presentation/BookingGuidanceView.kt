/*
 * Activity that runs the booking guidance screen: it sends user actions to a presenter as events,
 * draws the UI models the presenter returns, and starts other screens for the routes it is given.
 * The presenter is attached in onResume and detached in onPause, and a coroutine scope is created
 * and cancelled in the same pair. Segment updates are mapped into step items and drawn by one of
 * two render strategies; the strategy last chosen is kept so that a later confirmation route can
 * wait the way it needs. A lazily built payment methods view is embedded in the steps, and its
 * selection callbacks are turned into presenter events.
 */
package fenrivik.feature.booking.guidance.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.animateWithShake
import fenrivik.extension.setVisible
import fenrivik.extension.toFormattedPrice
import fenrivik.feature.booking.guidance.R
import fenrivik.feature.booking.guidance.di.BookingGuidanceComponent
import fenrivik.feature.booking.guidance.presentation.widget.PaymentMethodsContainerView
import fenrivik.getApplicationComponent
import fenrivik.model.MoneyModel
import fenrivik.model.PaymentMethodModel
import fenrivik.widget.bookingsummary.BookingSummaryModel
import fenrivik.widget.bookingsummary.BookingSummaryWidget
import fenrivik.widget.stepper.horizontal.HorizontalStepper
import fenrivik.widget.stepper.vertical.StepItem
import fenrivik.widget.stepper.vertical.VerticalStepperView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookingGuidanceView : AppCompatActivity(), View<BookingGuidanceUiModel> {

    /**
     * Views are looked up lazily, so none may be read before setContentView in onCreate.
     */
    private val loading: android.view.View by lazy {
        findViewById<android.view.View>(R.id.booking_guidance_loading)
    }
    private val stepper: VerticalStepperView by lazy {
        findViewById<VerticalStepperView>(R.id.booking_guidance_stepper)
    }
    private val toolbarBack: android.view.View by lazy {
        findViewById<android.view.View>(R.id.booking_guidance_toolbar_back)
    }
    private val toolbarStepper: HorizontalStepper by lazy {
        findViewById<HorizontalStepper>(R.id.booking_guidance_toolbar_stepper)
    }
    private val summary: BookingSummaryWidget by lazy {
        findViewById<BookingSummaryWidget>(R.id.booking_guidance_summary_widget)
    }
    private val container: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.booking_guidance_container)
    }
    /**
     * Shared params for the single embedded step view: full width, height wrapping its content.
     */
    private val layoutParams: ViewGroup.LayoutParams by lazy {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Built once from the application component; the presenter, step mapper and payment container
     * presenter all come from it.
     */
    private val bookingGuidanceComponent by lazy {
        BookingGuidanceComponent.newInstance(getApplicationComponent())
    }
    private val presenter: Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel> by lazy {
        bookingGuidanceComponent.bookingGuidancePresenter()
    }
    private val stepMapper by lazy {
        bookingGuidanceComponent.stepMapper()
    }

    /**
     * Inflated with no parent, so its root gets layout params only when a strategy adds it; its
     * viewContent goes to the step mapper and is the view that shakes.
     */
    private val paymentMethodsContainerView: PaymentMethodsContainerView by lazy {
        PaymentMethodsContainerView(
            this,
            LayoutInflater.from(this).inflate(R.layout.payment_selection_methods_widget, null, false),
            bookingGuidanceComponent.paymentMethodsContainerPresenter()
        )
    }
    /**
     * Replaced on every onResume and cancelled on every onPause, so a pending confirmation launch
     * is dropped if the activity pauses during its delay.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Stays null until the first SegmentsUpdate; until then the confirmation route skips any delay
     * through the safe call.
     */
    private var itemsRenderStrategy: RenderStrategy? = null

    private fun isSessionValid(): Boolean = getApplicationComponent().sessionState().isValid()

    override fun onResume() {
        super.onResume()
        // The scope is created before the presenter is attached, so any route handled while
        // attached can launch in it.
        scope = MainScope()
        presenter.onAttach(this)
        paymentMethodsContainerView.onResume()
        // The callbacks are bound to this activity again on every resume.
        paymentMethodsContainerView.onSelectionChanged = ::onSelectionChanged
        paymentMethodsContainerView.onAddPaypalSelected = ::onAddPaypal
        paymentMethodsContainerView.onAddGooglePaySelected = ::onAddGooglePay
        paymentMethodsContainerView.onAddCardSelected = ::onAddCreditCard
    }

    override fun onPause() {
        // Detaching first stops renders and routes before the scope is cancelled.
        presenter.onDetach()
        paymentMethodsContainerView.onPause()
        scope.cancel()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an invalid session the splash route starts and finishes; the early return skips
        // setContentView, so no lazy view is touched.
        if (!isSessionValid()) {
            route(Route.StartupSplash)
            return
        }

        setContentView(R.layout.view_booking_guidance)
        toolbarBack.setOnClickListener {
            presenter.onUiEvent(BookingGuidanceUiEvent.Back)
        }

        (intent.getSerializableExtra("booking_guidance_steps_amount")
                as? Route.BookingGuidance.Mode)?.run {
            toolbarStepper.configure(toolbarStepsAmount, toolbarStepsAmount)
            toolbarStepper.setVisible(true)
        }

        // The flow starts only on a fresh launch, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            presenter.onUiEvent(BookingGuidanceUiEvent.OnFreshStart)
        }
    }

    override fun onBackPressed() {
        // Back does not call super; the presenter decides, for example by routing NavigationBack,
        // which finishes.
        presenter.onUiEvent(BookingGuidanceUiEvent.Back)
    }

    override fun render(model: BookingGuidanceUiModel) {
        when (model) {
            is BookingGuidanceUiModel.Loading -> renderLoading()
            is BookingGuidanceUiModel.SummaryUpdate -> renderSummary(model)
            is BookingGuidanceUiModel.SegmentsUpdate -> renderSegments(model)
            is BookingGuidanceUiModel.ChoosePaymentMethodPrompt -> showChoosePaymentMethodPrompt()
            is BookingGuidanceUiModel.PaymentMethodsReady -> showPaymentMethods()
        }
    }

    override fun route(route: Route) {
        when {
            route is Route.NavigationBack -> finish()
            route is Route.StartupSplash -> {
                startActivity(route.toIntent(packageName))
                finish()
            }
            route is Route.BookingOutclick ||
            route is Route.PaymentCreditCard ||
            route is Route.PaymentError -> {
                startActivity(route.toIntent(packageName))
                // Passing 0 for both transitions opens these screens without animation.
                overridePendingTransition(0, 0)
            }
            route is Route.PaymentPaypal ||
            route is Route.PaymentGooglePay ||
            route is Route.PaymentProcess -> {
                startActivity(route.toIntent(packageName))
                // The new screen fades in, with no exit animation for this one.
                overridePendingTransition(R.anim.fade_in, 0)
            }
            route is Route.PaymentConfirmation -> {
                scope.launch {
                    // Stepper mode waits 1000 ms first, single-item mode and a null strategy wait
                    // not at all; this activity finishes before the next one starts.
                    itemsRenderStrategy?.delayConfirmation()
                    finish()
                    startActivity(route.toIntent(packageName))
                }
            }
            route is Route.SearchResults || route is Route.HomeSearch -> {
                val intent = route.toIntent(packageName).apply {
                    // With CLEAR_TOP, if the target activity is already in the task, the
                    // activities above it, including this one, are closed.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        }
    }

    private fun showPaymentMethods() {
        paymentMethodsContainerView.load()
    }

    private fun renderSegments(update: BookingGuidanceUiModel.SegmentsUpdate) {
        val render = stepMapper.map(update.segments, paymentMethodsContainerView.viewContent)
        // Exactly one mapped item selects single-item mode; zero items or two or more use the
        // vertical stepper.
        itemsRenderStrategy = when (render.size) {
            1 -> SingleItemRenderStrategy()
            else -> StepperRenderStrategy()
        }
        itemsRenderStrategy?.renderItems(render)
    }

    private fun renderSummary(update: BookingGuidanceUiModel.SummaryUpdate) {
        // AllDone hides only the summary and leaves the loading view as it is.
        if (update.state == BookingGuidanceUiModel.SummaryUpdate.State.AllDone) {
            summary.setVisible(false)
        } else {
            val model = BookingSummaryModel.create(
                update.segments,
                getSummaryActionText(update),
                update.travelersCount,
                update.serviceFee
            )
            loading.setVisible(false)
            summary.setVisible(true)
            // The summary action button sends BookNext to the presenter.
            summary.render(model) {
                presenter.onUiEvent(BookingGuidanceUiEvent.BookNext)
            }
        }
    }

    /**
     * Only Payment and Redirect yield text; any other state throws IllegalStateException, which is
     * why renderSummary filters out AllDone first.
     */
    private fun getSummaryActionText(update: BookingGuidanceUiModel.SummaryUpdate) = when (val state = update.state) {
        is BookingGuidanceUiModel.SummaryUpdate.State.Payment -> getInclicksSummaryActionText(state.price)
        is BookingGuidanceUiModel.SummaryUpdate.State.Redirect -> getOutclickSummaryActionText(state.redirectName)
        else -> error("Unexpected state")
    }

    /**
     * A partner name replaces the VAR_PARTNER_NAME placeholder in the outclick text; a null name
     * falls back to the general call to action.
     */
    private fun getOutclickSummaryActionText(partnerName: String?) =
        partnerName?.let {
            getString(R.string.payment_outclick_cta).replace("VAR_PARTNER_NAME", partnerName)
        } ?: getString(R.string.payment_general_cta)

    /**
     * Builds the pay word, a space and the formatted price, so a price of 12.50 becomes the pay
     * word followed by 12.50 in its formatted form.
     */
    private fun getInclicksSummaryActionText(price: MoneyModel) =
        StringBuilder().append(getString(R.string.general_pay_word))
            .append(" ")
            .append(price.toFormattedPrice()).toString()

    /**
     * The single-item container is not hidden here, only the summary and the stepper.
     */
    private fun renderLoading() {
        loading.setVisible(true)
        summary.setVisible(false)
        stepper.setVisible(false)
    }

    private fun showChoosePaymentMethodPrompt() {
        // Shaking the payment methods view is the prompt to pick a method.
        paymentMethodsContainerView.viewContent.animateWithShake()
    }

    /**
     * One implementation per layout mode; renderSegments picks it and the confirmation route asks
     * it how long to wait.
     */
    private interface RenderStrategy {
        fun renderItems(items: List<StepItem>)
        suspend fun delayConfirmation()
    }

    private inner class StepperRenderStrategy : RenderStrategy {
        override fun renderItems(items: List<StepItem>) {
            loading.setVisible(false)
            stepper.displaySteps(items)
            stepper.setVisible(true)
        }

        override suspend fun delayConfirmation() {
            // Holds the confirmation launch for 1000 ms before finishing and starting the next
            // screen.
            delay(1000L)
        }
    }

    private inner class SingleItemRenderStrategy : RenderStrategy {
        override fun renderItems(items: List<StepItem>) {
            loading.setVisible(false)
            // Only the first item is shown; with an empty list or null content the old children
            // stay, yet the container is still made visible.
            items.firstOrNull()?.content?.also {
                container.removeAllViews()
                container.addView(it, layoutParams)
            }
            container.setVisible(true)
        }

        /**
         * Single-item mode goes to confirmation with no delay.
         */
        override suspend fun delayConfirmation() = Unit
    }

    private fun onSelectionChanged(payment: PaymentMethodModel?) {
        // A null selection means the user cleared their choice and is reported as
        // DeselectedMethod.
        if (payment == null) {
            presenter.onUiEvent(BookingGuidanceUiEvent.DeselectedMethod)
        } else {
            presenter.onUiEvent(BookingGuidanceUiEvent.SelectedMethod(payment))
        }
    }

    private fun onAddCreditCard() {
        // Each add-method callback maps to exactly one presenter event; the presenter chooses the
        // route.
        presenter.onUiEvent(BookingGuidanceUiEvent.AddCreditCard)
    }

    private fun onAddPaypal() {
        presenter.onUiEvent(BookingGuidanceUiEvent.AddPaypal)
    }

    private fun onAddGooglePay() {
        presenter.onUiEvent(BookingGuidanceUiEvent.AddGooglePay)
    }
}
