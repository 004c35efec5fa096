/*
 * Fragment that shows the home search form and turns each user action into a HomeSearchUiEvent for
 * a presenter. The presenter is built lazily through the Dagger component and attached in onStart,
 * when it is also asked for the bookmark count and the current search parameters; it is detached
 * in onStop. Results arrive through render, which draws either the bookmarks button label or the
 * stops, dates, passengers, trip-type underline and any error snackbar, and through route, which
 * opens other activities. View references are looked up once in initViews, so onViewCreated must
 * call it before any listener or render touches them.
 */
package fenrivik.feature.home.search.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import fenrivik.applicationComponent
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.adjustStatusBarHeightIfNotch
import fenrivik.extension.setTextWithAnimation
import fenrivik.extension.setVisible
import fenrivik.feature.home.search.R
import fenrivik.feature.home.search.di.DaggerHomeSearchComponent
import fenrivik.feature.home.search.di.HomeSearchModule
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import fenrivik.widget.snowfall.SnowfallView
import java.util.Locale
import kotlin.math.abs
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Sets the text without animation when the view is empty, and does nothing when the string form of
 * the new text equals the current one; otherwise it fades the change. So re-rendering "Berlin"
 * over "Berlin" leaves the label still, while "Berlin" to "Hamburg" animates.
 */
internal fun TextView.setTextWithFadeAnimation(sequence: CharSequence?) {
    val view = this
    if (text.isNullOrEmpty()) {
        view.text = sequence
    } else {
        if (view.text.toString() == sequence.toString()) {
            return
        }
        setTextWithAnimation(sequence, R.anim.fade_in, R.anim.fade_out)
    }
}

class HomeSearchView : Fragment(), View<HomeSearchUiModel> {

  private val localeHelper: LocaleHelper by lazy { applicationComponent.localeHelper() }

  /**
   * Cached on first use with the default locale at that moment. The day-and-month pattern puts the
   * day first for a German locale and the month first elsewhere.
   */
  private val formatDayOfWeek: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("EEE", Locale.getDefault()) }
  private val formatDayAndMonth: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern(if (localeHelper.isCurrentLocaleGermany()) "d MMM" else "MMM d", Locale.getDefault()) }

  /**
   * Read for the first time inside click listeners, with the host activity as context; each is a
   * single Animation instance reused on every tap.
   */
  private val rotateAnimation: Animation by lazy { AnimationUtils.loadAnimation(activity, R.anim.rotate_clockwise_180) }
  private val fadeInAnimation by lazy { AnimationUtils.loadAnimation(activity, R.anim.fade_in) }
  private val fadeOutAnimation by lazy { AnimationUtils.loadAnimation(activity, R.anim.fade_out) }

  private val remoteConfig: RemoteConfig by lazy { applicationComponent.remoteConfig() }

  private val tracker: Tracker by lazy { applicationComponent.tracker() }

  /**
   * Built once per fragment instance on first access, with a new HomeSearchModule. It therefore
   * outlives view recreation and is shared by the listeners, onStart and onStop.
   */
  private val presenter: Presenter<HomeSearchUiEvent, HomeSearchUiModel> by lazy {
    DaggerHomeSearchComponent.builder()
        .applicationComponent(applicationComponent)
        .homeSearchModule(HomeSearchModule())
        .build()
        .presenter()
  }

  /**
   * Every view field below is assigned in initViews; reading one before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var statusBar: android.view.View

  private lateinit var stopsDeparture: TextView
  private lateinit var stopsArrival: TextView
  private lateinit var stopsInvert: android.view.View

  private lateinit var datesView: android.view.View
  private lateinit var datesTitle: TextView
  private lateinit var datesSubtitle: TextView

  private lateinit var passengersView: android.view.View
  private lateinit var passengersTitle: TextView
  private lateinit var passengersSubtitle: TextView

  private lateinit var selectorOneWay: android.view.View
  private lateinit var selectorOneWayLine: android.view.View

  private lateinit var selectorRoundTrip: android.view.View
  private lateinit var selectorRoundTripLine: android.view.View

  private lateinit var submit: android.view.View
  private lateinit var buttonBookmarks: Button

  private lateinit var snowfallView: SnowfallView


  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    tracker.trackView(TrackingView.SEARCH_FORM)

    // Must run before the status bar adjustment and the listener setup below, which all read the
    // lateinit fields.
    initViews(view)

    // Requires an attached activity; without one this throws NullPointerException.
    activity?.run { adjustStatusBarHeightIfNotch(statusBar) } ?: throw NullPointerException()
    stopsDeparture.setOnClickListener {
      tracker.trackEvent(TrackingEvent.SEARCH_LOCATION_FROM_SELECTED)
      presenter.onUiEvent(HomeSearchUiEvent.SelectDeparture)
    }
    stopsArrival.setOnClickListener {
      tracker.trackEvent(TrackingEvent.SEARCH_LOCATION_TO_SELECTED)
      presenter.onUiEvent(HomeSearchUiEvent.SelectArrival)
    }
    // Ignore clicks that follow the previous one within 500 ms
    var invertClickLastEventTime = 0L
    // The timestamp is updated on every tap, ignored ones included, so a burst of taps under 500
    // ms apart triggers only once: taps at 1000, 1300 and 1700 ms give gaps of 1000, 300 and 400,
    // so only the first rotates the button and sends InvertStops. The timestamp lives in
    // onViewCreated, so it resets when the view is recreated.
    stopsInvert.setOnClickListener {
      val clickTime = SystemClock.uptimeMillis()
      if (abs(clickTime - invertClickLastEventTime) > 500) {
        stopsInvert.startAnimation(rotateAnimation)
        presenter.onUiEvent(HomeSearchUiEvent.InvertStops)
      }
      invertClickLastEventTime = clickTime
    }

    datesView.setOnClickListener {
      tracker.trackEvent(TrackingEvent.SEARCH_DATE_SELECTED)
      // The one-way underline, set from dateDisplayInbound in renderSearchParams, decides whether
      // one date or two dates are requested.
      if (selectorOneWayLine.visibility == android.view.View.VISIBLE)
        presenter.onUiEvent(HomeSearchUiEvent.SelectOneDate)
      else
        presenter.onUiEvent(HomeSearchUiEvent.SelectTwoDates)
    }
    passengersView.setOnClickListener {
      tracker.trackEvent(TrackingEvent.SEARCH_PASSENGER_SELECTED)
      presenter.onUiEvent(HomeSearchUiEvent.SelectPassengers)
    }

    // Acts only when one-way is not already selected. The animations start now, but the underline
    // visibility itself changes only when the next SearchParamsReady is rendered.
    selectorOneWay.setOnClickListener {
      if (selectorOneWayLine.visibility == android.view.View.GONE) {
        tracker.trackEvent(TrackingEvent.SEARCH_ONEWAY_SELECTED)
        selectorOneWayLine.startAnimation(fadeInAnimation)
        selectorRoundTripLine.startAnimation(fadeOutAnimation)
        presenter.onUiEvent(HomeSearchUiEvent.SelectOneWay)
      }
    }

    selectorRoundTrip.setOnClickListener {
      if (selectorRoundTripLine.visibility == android.view.View.GONE) {
        tracker.trackEvent(TrackingEvent.SEARCH_ROUNDTRIP_SELECTED)
        selectorOneWayLine.startAnimation(fadeOutAnimation)
        selectorRoundTripLine.startAnimation(fadeInAnimation)
        presenter.onUiEvent(HomeSearchUiEvent.SelectRoundTrip)
      }
    }

    submit.setOnClickListener { presenter.onUiEvent(HomeSearchUiEvent.PerformSearch) }
    buttonBookmarks.setOnClickListener { presenter.onUiEvent(HomeSearchUiEvent.OpenBookmarks) }

    // Both flags are read from remote config each time the view is created.
    snowfallView.setVisible(remoteConfig.getBoolean("flag_snowfall_enable"))
    buttonBookmarks.setVisible(remoteConfig.getBoolean("flag_bookmarks_enabled"))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? =
      inflater.inflate(R.layout.view_home_search, container, false)

  /**
   * Attaching comes before the two requests so that their results can be rendered. Because both
   * are sent on every start, returning from the stops, dates or passengers screens reloads the
   * form.
   */
  override fun onStart() {
    super.onStart()
    presenter.onAttach(this)
    presenter.onUiEvent(HomeSearchUiEvent.GetBookmarksCount)
    presenter.onUiEvent(HomeSearchUiEvent.GetSearchParams)
  }

  override fun onStop() {
    presenter.onDetach()
    super.onStop()
  }

  override fun render(model: HomeSearchUiModel) {
    when (model) {
      is HomeSearchUiModel.SearchParamsReady -> renderSearchParams(model)
      is HomeSearchUiModel.BookmarksReady -> renderBookmarks(model)
    }
  }

  /**
   * A count of 0 shows the no-bookmarks text; any other count is substituted into a format string,
   * e.g. 3 fills the number slot of bookmark_home_view_num_bookmarks.
   */
  private fun renderBookmarks(model: HomeSearchUiModel.BookmarksReady) {
    buttonBookmarks.text =
        if (model.bookmarksCount == 0)
          getString(R.string.bookmark_home_view_no_bookmarks)
        else
          String.format(getString(R.string.bookmark_home_view_num_bookmarks), model.bookmarksCount)
  }

  private fun renderSearchParams(model: HomeSearchUiModel.SearchParamsReady) {
    // A null stop becomes an empty string, so a label that showed "Berlin" animates to blank,
    // while an already blank label is set directly.
    stopsDeparture.setTextWithFadeAnimation(model.stopDeparture ?: "")
    stopsArrival.setTextWithFadeAnimation(model.stopArrival ?: "")
    stopsInvert.visibility = if (model.stopsDisplayInvert) android.view.View.VISIBLE else android.view.View.GONE

    datesTitle.setTextWithFadeAnimation(formatDatesTitle(model.dateOutbound, model.dateInbound))
    datesSubtitle.setTextWithFadeAnimation(formatDatesSubtitle(model.dateOutbound, model.dateInbound))
    // Exactly one underline is visible at a time; the trip-type and date listeners read these
    // visibilities to decide what to send.
    selectorOneWayLine.visibility = if (model.dateDisplayInbound) android.view.View.GONE else android.view.View.VISIBLE
    selectorRoundTripLine.visibility = if (model.dateDisplayInbound) android.view.View.VISIBLE else android.view.View.GONE

    passengersTitle.text = formatPassengers(model.passengers)
    passengersSubtitle.text = formatDiscountCards(model.discountCards)

    // The snackbar appears on every render that carries an error, so a repeated model with the
    // same error shows it again.
    model.error?.let { renderError(it) }
  }

  /**
   * Server and Network share the internet-connection message; Unknown gets the default message.
   */
  private fun renderError(e: HomeSearchUiModel.SearchParamsReady.SearchUiError) {
    val errorMessage = when (e) {
      HomeSearchUiModel.SearchParamsReady.SearchUiError.MissingDeparture ->
        R.string.main_search_error_starting
      HomeSearchUiModel.SearchParamsReady.SearchUiError.MissingArrival ->
        R.string.main_search_error_destination

      HomeSearchUiModel.SearchParamsReady.SearchUiError.SameDepartureArrival ->
        R.string.main_search_error_same_cities

      HomeSearchUiModel.SearchParamsReady.SearchUiError.Server ->
        R.string.error_internet_connection

      HomeSearchUiModel.SearchParamsReady.SearchUiError.Network ->
        R.string.error_internet_connection

      HomeSearchUiModel.SearchParamsReady.SearchUiError.Unknown ->
        R.string.error_default_message
    }
    // Requires the fragment's view to exist; without one this throws NullPointerException.
    val snackbar: Snackbar = view?.run { Snackbar.make(this, errorMessage, Snackbar.LENGTH_LONG) } ?: throw NullPointerException()
    val snackbarView = snackbar.view
    snackbarView.setBackgroundResource(R.color.a2b_error)
    snackbar.show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result from the passenger screen triggers Refresh; other request codes and
    // results are ignored.
    if (requestCode == REQUEST_CODE_FROM_PASSENGERS &&
        resultCode == Activity.RESULT_OK)
      presenter.onUiEvent(HomeSearchUiEvent.Refresh)
  }

  /**
   * Bookmark group and search results open plainly, passengers opens for a result under
   * REQUEST_CODE_FROM_PASSENGERS, and stops and dates slide in from the bottom; any other route
   * type does nothing. requireActivity throws if the fragment is detached.
   */
  override fun route(route: Route) {
    requireActivity().let {
      if (route is Route.BookmarkGroup ||
          route is Route.SearchResults) {
        startActivity(route.toIntent(it.packageName))
      } else if (route is Route.SearchPassengers) {
        startActivityForResult(
            route.toIntent(it.packageName),
            REQUEST_CODE_FROM_PASSENGERS)
        // Called right after startActivity so that it applies to that transition.
        it.overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
      } else if (route is Route.SearchStops ||
          route is Route.SearchDates) {
        startActivity(route.toIntent(it.packageName))
        it.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_animation)
      }
    }
  }

  /**
   * One date gives a single day-and-month string; two give both joined by " - ", e.g. outbound
   * then inbound as "Mar 5 - Mar 9" in the month-first pattern.
   */
  private fun formatDatesTitle(outbound: LocalDate, inbound: LocalDate?) =
      if (inbound == null)
        formatDayAndMonth.format(outbound)
      else
        "${formatDayAndMonth.format(outbound)} - ${formatDayAndMonth.format(inbound)}"

  /**
   * Same shape as the title but with weekday names, e.g. "Mon" or "Mon - Fri".
   */
  private fun formatDatesSubtitle(outbound: LocalDate, inbound: LocalDate?) =
      if (inbound == null)
        formatDayOfWeek.format(outbound)
      else
        "${formatDayOfWeek.format(outbound)} - ${formatDayOfWeek.format(inbound)}"

  /**
   * Only a count above 1 picks the plural text: 1 gives "1 " plus the single-traveller string, 3
   * gives "3 " plus the many-travellers string. Likewise only 0 discount cards picks the no-cards
   * text below.
   */
  private fun formatPassengers(passengers: Int) =
      "$passengers " + getString(if (passengers > 1) R.string.search_input_many_travellers else R.string.search_input_single_traveller)

  private fun formatDiscountCards(discountCards: Int) =
      getString(if (discountCards == 0) R.string.search_input_no_discount_cards else R.string.search_input_with_discount_cards)

  private fun initViews(view: android.view.View) {
    statusBar = view.findViewById(R.id.search_status_bar)

    stopsDeparture = view.findViewById(R.id.search_stops_departure)
    stopsArrival = view.findViewById(R.id.search_stops_arrival)
    stopsInvert = view.findViewById(R.id.search_stops_invert)

    datesView = view.findViewById(R.id.search_dates_container)
    datesTitle = view.findViewById(R.id.search_dates_title)
    datesSubtitle = view.findViewById(R.id.search_dates_subtitle)

    passengersView = view.findViewById(R.id.search_passengers_container)
    passengersTitle = view.findViewById(R.id.search_passengers_title)
    passengersSubtitle = view.findViewById(R.id.search_passengers_subtitle)

    selectorOneWay = view.findViewById(R.id.search_oneway)
    selectorOneWayLine = view.findViewById(R.id.search_oneway_underline)
    selectorRoundTrip = view.findViewById(R.id.search_roundtrip)
    selectorRoundTripLine = view.findViewById(R.id.search_roundtrip_underline)

    submit = view.findViewById(R.id.search_submit)
    buttonBookmarks = view.findViewById(R.id.search_bookmarks)
    snowfallView = view.findViewById(R.id.search_snowfall)
  }

  companion object {
    /**
     * Matched in onActivityResult to recognise the passenger screen's result.
     */
    private const val REQUEST_CODE_FROM_PASSENGERS = 1001
  }

}
