/*
 * Shows the booking overview screen as an activity that checks the stored session, builds its
 * presenter from a Dagger component seeded with the launching intent, and sends user actions to it
 * as BookingOverviewUiEvent values. The presenter is attached in onStart and detached in onStop.
 * While attached, it calls back render with Loading, Trips or OutdatedData, and route with
 * navigation targets. Fare, seat and luggage changes go through bottom sheets, and the FareModel
 * the user picks comes back as an Update event carrying the trip id and the segment's booking
 * token. Rendering Trips fills the toolbar, stepper, summary button and overview widget from one
 * model.
 */
package fenrivik.feature.booking.overview.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.Route
import fenrivik.extension.setVisible
import fenrivik.feature.booking.overview.R
import fenrivik.feature.booking.overview.di.BookingOverviewModule
import fenrivik.feature.booking.overview.di.DaggerBookingOverviewComponent
import fenrivik.feature.booking.overview.mapper.PresentationMapper
import fenrivik.getApplicationComponent
import fenrivik.model.CustomisationsModel
import fenrivik.model.FareModel
import fenrivik.tracking.TrackingEvent
import fenrivik.widget.booking.preferences.changefare.ChangeFareBottomSheet
import fenrivik.widget.booking.preferences.changefare.model.ChangeFareModelMapper
import fenrivik.widget.booking.preferences.multiselectoption.MultiSelectOptionBottomSheet
import fenrivik.widget.bookingoverview.BookingOverviewWidget
import fenrivik.widget.bookingoverview.model.BookingOverviewCustomisationViewModel
import fenrivik.widget.bookingoverview.model.BookingOverviewWidgetModel
import fenrivik.widget.bookingsummary.BookingSummaryModel
import fenrivik.widget.bookingsummary.BookingSummaryWidget
import fenrivik.widget.stepper.horizontal.HorizontalStepper

class BookingOverviewView : AppCompatActivity(), fenrivik.common.presentation.View<BookingOverviewUiModel> {

    /**
     * The views are looked up lazily, so they must not be read before setContentView in onCreate;
     * the invalid-session path returns before touching any of them.
     */
    private val toolbarBack by lazy { findViewById<View>(R.id.overview_toolbar_back) }
    private val toolbarTitle by lazy { findViewById<TextView>(R.id.overview_toolbar_title) }
    private val toolbarSteps by lazy { findViewById<HorizontalStepper>(R.id.overview_toolbar_stepper) }
    private val loading by lazy { findViewById<View>(R.id.overview_loading) }
    private val bookingOverviewView by lazy { findViewById<BookingOverviewWidget>(R.id.overview_outbound_segment) }
    private val buttonSummary by lazy { findViewById<BookingSummaryWidget>(R.id.overview_booking_summary_widget) }

    private val continueToTitle by lazy { getString(R.string.trip_overview_continue_to_traveller_cta_title) }
    private val tracker by lazy { getApplicationComponent().tracker() }
    private val sessionState by lazy { getApplicationComponent().sessionState() }

    /**
     * Each sheet is created on first use and reused for every later tap.
     */
    private val changeClassAndFareBottomSheet by lazy {
        ChangeFareBottomSheet(
            context = this,
            changeFareMapper = ChangeFareModelMapper(this)
        )
    }
    private val changeSeatsBottomSheet by lazy { ChangeSeatsBottomSheet(this) }
    private val changeLuggageBottomSheet by lazy { AdditionalLuggageBottomSheet(this) }


    /**
     * The component gets the activity intent through BookingOverviewModule, so the presenter is
     * built on first access with whatever the launcher put in the intent.
     */
    private val presenter by lazy {
        DaggerBookingOverviewComponent.builder()
            .applicationComponent(getApplicationComponent())
            .bookingOverviewModule(BookingOverviewModule(intent))
            .build().presenter()
    }

    /**
     * Opens the fare sheet for the tapped row's segment; the fare the user picks is sent to the
     * presenter as an Update for that row.
     */
    private val onChangeFareAction: (BookingOverviewWidgetModel) -> Unit = { widgetModel ->
        changeClassAndFareBottomSheet.show(widgetModel.segment) { newFareModel ->
            callUpdateTripEvent(widgetModel, newFareModel)
        }
    }

    private val onChangeCustomizationItemAction: (BookingOverviewWidgetModel, BookingOverviewCustomisationViewModel) ->
    Unit = { widgetModel, customizationViewModel ->
        doChangeCustomizationItemAction(widgetModel, customizationViewModel)
    }

    private val onChangeCustomizationButtonAction: (BookingOverviewWidgetModel, BookingOverviewCustomisationViewModel)
    -> Unit = { widgetModel, customizationViewModel ->
        doChangeCustomizationButtonAction(widgetModel, customizationViewModel)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before setContentView, so an incomplete session never inflates the layout and
        // goes straight to the splash screen instead.
        if (!isSessionStateValid()) {
            route(Route.StartupSplash)
            return
        }
        setContentView(R.layout.view_booking_overview)

        // These three lambdas are the only way the overview widget reports taps back to this
        // activity.
        bookingOverviewView.setListeners(
            onChangeFareAction,
            onChangeCustomizationItemAction,
            onChangeCustomizationButtonAction
        )

        toolbarBack.setOnClickListener {
            presenter.onUiEvent(BookingOverviewUiEvent.Back)
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onDetach in onStop, so the presenter only calls render or route while the
        // activity is started.
        presenter.onAttach(this)
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    /**
     * Back is not handled directly; the presenter decides what to do and answers through route.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(BookingOverviewUiEvent.Back)
    }

    /**
     * Because the when is used as an expression, the compiler requires every
     * BookingOverviewUiModel case to be covered.
     */
    override fun render(model: BookingOverviewUiModel) = when (model) {
        is BookingOverviewUiModel.Loading -> renderLoading()
        is BookingOverviewUiModel.Trips -> renderLoaded(model)
        is BookingOverviewUiModel.OutdatedData -> showSearchResultOutdatedDialog()
    }

    /**
     * Any route not listed falls into else and is ignored.
     */
    override fun route(route: Route) = when (route) {
        is Route.NavigationBack -> finish()

        is Route.BookingOutclick, is Route.BookingInformation ->
            startActivity(
                route.toIntent(packageName)
            )

        is Route.SearchResults -> {
            val intent = route.toIntent(packageName)
            // CLEAR_TOP removes activities above an existing search results instance, so the
            // refreshed results are not stacked on top of this screen; this activity then finishes
            // as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

            finish()
        }

        is Route.BookingGuidance -> {
            startActivity(route.toIntent(packageName))

            finish()
            // Called after finish so that the exit slides down toward the bottom instead of using
            // the default transition.
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom)
        }

        is Route.StartupSplash -> {
            startActivity(route.toIntent(packageName))
            finish()
        }

        else -> Unit
    }


    /**
     * A session counts as valid only when isValid holds and both searchState and orderState are
     * present.
     */
    private fun isSessionStateValid(): Boolean =
        sessionState.isValid()
                && sessionState.searchState != null
                && sessionState.orderState != null

    private fun renderLoading() {
        loading.visibility = View.VISIBLE
        // INVISIBLE keeps the back button's layout space, so the toolbar does not shift when it
        // reappears in renderLoaded.
        toolbarBack.visibility = View.INVISIBLE
    }

    private fun showSearchResultOutdatedDialog() {
        tracker.trackEvent(TrackingEvent.SEARCH_RESULTS_OUTDATED_SHOW)
        // Cancelling the dialog, for example with back or an outside tap, is handled the same as
        // the refresh button.
        AlertDialog
            .Builder(this)
            .setTitle(R.string.general_ooops)
            .setMessage(R.string.search_results_outdated_msg_error)
            .setPositiveButton(R.string.search_results_refresh) { _, _ ->
                goToSearchResultsAndRefresh()
            }
            .setNegativeButton(R.string.search_results_go_home_screen) { _, _ ->
                presenter.onUiEvent(BookingOverviewUiEvent.GoToTheHomeScreen)
                tracker.trackEvent(TrackingEvent.SEARCH_RESULTS_OUTDATED_GO_HOME)
            }
            .setOnCancelListener {
                goToSearchResultsAndRefresh()
            }
            .show()
    }

    private fun goToSearchResultsAndRefresh() {
        presenter.onUiEvent(BookingOverviewUiEvent.RefreshSearch)
        tracker.trackEvent(TrackingEvent.SEARCH_RESULTS_OUTDATED_REFRESH)
    }

    private fun renderLoaded(trips: BookingOverviewUiModel.Trips) {
        buttonSummary.visibility = View.VISIBLE
        toolbarBack.visibility = View.VISIBLE
        loading.visibility = View.GONE
        // True when any row's selected fare has isInclick set. In that case the title is the
        // booking overview text and the stepper shows step 1 of 3; otherwise it shows the payment
        // text with step 1 of 2.
        val isOutclickTrip = trips.bookingOverviewModels.any { it.selectedFare.isInclick }
        toolbarTitle.text = getString(
            if (isOutclickTrip)
                R.string.booking_overview_title else R.string.general_payment_text
        )
        toolbarSteps.configure(
            size = if (isOutclickTrip) 3 else 2,
            step = 1
        )
        toolbarSteps.setVisible(true)

        // When a partner name is present, it replaces the VAR_PARTNER_NAME placeholder in the
        // outclick call-to-action; when it is null, the call-to-action falls back to the traveller
        // step title.
        val continueToText = trips.outclickPartnerName
            ?.let { getString(R.string.payment_outclick_cta).replace("VAR_PARTNER_NAME", it) }
            ?: continueToTitle

        // summary widget
        buttonSummary.render(
            BookingSummaryModel.create(
                transportSegments = trips.trips.flatMap { trip -> trip.transportSegments },
                actionText = continueToText,
                travellerCount = trips.travellersCount,
                feePrice = trips.serviceFee
            )
        ) {
            // The summary widget's action button is what starts the booking.
            presenter.onUiEvent(BookingOverviewUiEvent.Book)
        }

        // overview widget render
        bookingOverviewView.render(trips.bookingOverviewModels)
    }

    private fun doChangeCustomizationItemAction(
        model: BookingOverviewWidgetModel,
        it: BookingOverviewCustomisationViewModel
    ) {
        // Only seat and luggage customisations have a sheet; any other subtype makes error throw
        // an IllegalStateException.
        val manager: MultiSelectOptionBottomSheet = when (it) {
            is BookingOverviewCustomisationViewModel.ChangeSeats -> changeSeatsBottomSheet
            is BookingOverviewCustomisationViewModel.ChangeLuggage -> changeLuggageBottomSheet
            else -> error("Unexpected value $it")
        }

        // The sheet opens on the row's selected fare and returns the edited fare as an Update.
        manager.show(model.selectedFare) { newFareModel ->
            callUpdateTripEvent(model, newFareModel)
        }
    }

    /**
     * Only the Bool customisation of the tapped row (seats or luggage) is handled. If selected, it
     * sends an update whose fare holds only that option, now deselected; if not, it opens the
     * row's sheet. Null customisations do nothing.
     */
    private fun doChangeCustomizationButtonAction(
        model: BookingOverviewWidgetModel,
        it: BookingOverviewCustomisationViewModel
    ) {
        // Throws IllegalStateException if the row has no selected fare. The key is the seat key
        // for ChangeSeats and the luggage key for every other subtype.
        val loweredFare = checkNotNull(model.selectedFare)
        val customisationModel = it
        val key = if (it is BookingOverviewCustomisationViewModel.ChangeSeats) PresentationMapper.SEAT_RESERVATION_KEY
        else PresentationMapper.LUGGAGE_RESERVATION_KEY

        // A selected option gets deselected; an unselected one opens the matching option sheet
        loweredFare
            .customisations
            ?.filterIsInstance<CustomisationsModel.Bool>()
            ?.filter { bool -> bool.key == key }
            ?.forEach { bool ->
                if (bool.isSelected) {
                    // The copy keeps every other FareModel field and replaces only the
                    // customisation list. If several Bool entries share the key, each one sends
                    // its own update or opens its own sheet.
                    callUpdateTripEvent(
                        model,
                        loweredFare.copy(customisations = listOf(bool.copy(isSelected = false)))
                    )
                } else {
                    doChangeCustomizationItemAction(model, customisationModel)
                }
            }
    }

    private fun callUpdateTripEvent(model: BookingOverviewWidgetModel, newFare: FareModel) {
        // The trip id and the segment's booking token tell the presenter which booked segment the
        // new fare belongs to.
        presenter.onUiEvent(
            BookingOverviewUiEvent.Update(
                model.trip.tripId,
                model.segment.bookingToken,
                newFare
            )
        )
    }
}
