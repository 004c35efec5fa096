/*
 * Runs a stop-search screen that picks either a departure or an arrival stop and passes user
 * actions to an injected presenter as SearchStopsUiEvent values. The presenter answers through
 * render, which toggles the loading views and feeds stop lists to the adapter, and through route,
 * which opens the splash screen or closes the screen. Typed text reaches the presenter only
 * through a debounced text watcher, and the current-location button first checks the geolocation
 * service. If that service is disabled, a coroutine asks for it to be enabled. onCreate must
 * inject the dependencies and attach the presenter before any event is sent.
 */
package fenrivik.feature.search.stops.presentation

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.applyDiffUtilScrollFix
import fenrivik.extension.setVisible
import fenrivik.feature.search.stops.R
import fenrivik.feature.search.stops.di.injectDependencies
import fenrivik.geolocation.settings.GeolocationServiceDelegate
import fenrivik.geolocation.settings.GeolocationServiceResponse
import fenrivik.geolocation.settings.GeolocationServiceStatus
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import fenrivik.util.DebounceTextWatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SearchStopsView : AppCompatActivity(), View<SearchStopsUiModel> {

    @Inject
    lateinit var presenter: PresenterBase<SearchStopsUiEvent, SearchStopsUiModel>

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var geolocationService: GeolocationServiceDelegate

    val backButton: android.view.View by lazy { findViewById<android.view.View>(R.id.stops_toolbar_back) }
    val inputSearch: EditText by lazy { findViewById<EditText>(R.id.stops_input_search) }
    val loading: ProgressBar by lazy { findViewById<ProgressBar>(R.id.stops_view_loading) }
    val recyclerViewStops: RecyclerView by lazy { findViewById<RecyclerView>(R.id.stops_view_result_list) }
    val buttonClear: ImageButton by lazy { findViewById<ImageButton>(R.id.stops_view_search_clear) }
    val imageSearchIcon: ImageView by lazy { findViewById<ImageView>(R.id.stops_view_search_icon) }
    val locationButton: android.view.View by lazy { findViewById<android.view.View>(R.id.location_button) }
    val locationIcon: android.view.View by lazy { findViewById<android.view.View>(R.id.location_icon) }
    val locationProgress: android.view.View by lazy { findViewById<android.view.View>(R.id.location_progess) }
    /**
     * Throws unless the "stops_key" extra is "stops_departure" (true) or "stops_arrival" (false).
     * Its first read is in initSearchIconAndHint during onCreate, so a missing extra fails at
     * startup. For example, "stops_departure" gives the ic_a icon, the from hint and the tracking
     * value "from".
     */
    val isSearchForDeparture: Boolean by lazy {
        when (intent.extras?.getString("stops_key")) {
            "stops_departure" -> true
            "stops_arrival" -> false
            else -> throw IllegalStateException("Missing intent extra")
        }
    }
    /**
     * Lazy, so clearInputSearch removes and re-adds this same instance. A second instance would
     * leave the first one attached and still firing.
     */
    val inputSearchTextWatcher: DebounceTextWatcher by lazy {
        DebounceTextWatcher(300L, true) { search -> presenter.onUiEvent(SearchStopsUiEvent.Search(search)) }
    }

    val adapter by lazy {
        SearchStopsAdapter(
            { presenter.onUiEvent(SearchStopsUiEvent.Select(isSearchForDeparture, it)) }
        )
    }

    /**
     * Runs on the main thread because its coroutines touch views. onDestroy cancels it, which
     * drops any pending request to enable location.
     */
    val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initUI, because each lazy view property calls findViewById on this
        // layout.
        setContentView(R.layout.view_search_stops)
        // Sets the lateinit fields, so any use of presenter, tracker or geolocationService before
        // this line throws UninitializedPropertyAccessException.
        injectDependencies()
        presenter.onAttach(this)
        tracker.trackView(TrackingView.SEARCH_LOCATION)
        initUI()
        // Sent last, once the adapter and listeners exist, so the first render has views to
        // update.
        presenter.onUiEvent(SearchStopsUiEvent.Load)
    }

    override fun onDestroy() {
        // Detaches the presenter before cancelling the scope.
        presenter.onDetach()
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Does not finish the screen itself; it only closes when the presenter replies with
        // Route.NavigationBack.
        presenter.onUiEvent(SearchStopsUiEvent.Back)
    }

    override fun render(model: SearchStopsUiModel) {
        when (model) {
            SearchStopsUiModel.Loading -> {
                loading.setVisible(true)
            }
            is SearchStopsUiModel.Ready -> {
                loading.setVisible(false)
                locationButton.setVisible(true)
                // Brings the location icon back in place of the spinner left over from a location
                // request.
                showLocationProgress(false)
                adapter.submitList(model.items)
            }
            is SearchStopsUiModel.NearestStopsReady -> {
                // Leaves the loading bar as it was and hides the location button once nearby stops
                // are shown.
                locationButton.setVisible(false)
                adapter.submitList(model.items)
                clearInputSearch()
            }
        }
    }

    /**
     * Any route other than these two is ignored.
     */
    override fun route(route: Route) {
        when (route) {
            Route.StartupSplash -> startActivity(route.toIntent(packageName))
            Route.NavigationBack -> {
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom)
            }
            else -> {}
        }
    }

    fun clearInputSearch() {
        // Detach the watcher so clearing the text doesn't trigger a search
        inputSearch.removeTextChangedListener(inputSearchTextWatcher)
        inputSearch.setText(null)
        inputSearch.addTextChangedListener(inputSearchTextWatcher)
    }

    fun initUI() {
        initSearchIconAndHint()

        recyclerViewStops.adapter = adapter
        backButton.setOnClickListener { presenter.onUiEvent(SearchStopsUiEvent.Back) }
        // The watcher stays attached here, so clearing with this button still sends a Search
        // event, unlike clearInputSearch.
        buttonClear.setOnClickListener { inputSearch.setText("") }
        inputSearch.addTextChangedListener(inputSearchTextWatcher)
        inputSearch.requestFocus()
        locationButton.setOnClickListener {
            trackUseCurrentLocationClicked()
            useCurrentLocation()
        }
        showLocationProgress(false)

        recyclerViewStops.applyDiffUtilScrollFix()
    }

    fun trackUseCurrentLocationClicked() {
        val properties = mapOf("location" to if (isSearchForDeparture) "from" else "to")
        tracker.trackEvent(TrackingEvent.USE_CURRENT_LOCATION_TAPPED, properties)
    }

    fun useCurrentLocation() {
        // Statuses other than ENABLED and DISABLED do nothing.
        when (geolocationService.getGeolocationServiceStatus()) {
            GeolocationServiceStatus.ENABLED -> {
                showLocationProgress(true)
                presenter.onUiEvent(SearchStopsUiEvent.UseMyLocationRequest)
            }
            GeolocationServiceStatus.DISABLED -> requestLocationServiceResolution()
            else -> Unit
        }
    }

    fun requestLocationServiceResolution() {
        coroutineScope.launch {
            // Suspends until the user answers. Only ACCEPTED starts the location request, and any
            // other response leaves the screen unchanged.
            if (geolocationService.requestEnablingGeolocationService() == GeolocationServiceResponse.ACCEPTED) {
                showLocationProgress(true)
                presenter.onUiEvent(SearchStopsUiEvent.UseMyLocationRequest)
            }
            // Cancels only this launched coroutine, not coroutineScope, so a later tap can launch
            // a new request.
            cancel()
        }
    }

    fun showLocationProgress(show: Boolean) {
        // Shows either the location icon or the spinner, never both.
        locationIcon.setVisible(!show)
        locationProgress.setVisible(show)
    }

    fun initSearchIconAndHint() {
        when (isSearchForDeparture) {
            true -> {
                imageSearchIcon.setImageResource(R.drawable.ic_a)
                inputSearch.setHint(R.string.city_picker_from_hint)
            }
            false -> {
                imageSearchIcon.setImageResource(R.drawable.ic_b)
                inputSearch.setHint(R.string.city_picker_to_hint)
            }
        }
    }

}
