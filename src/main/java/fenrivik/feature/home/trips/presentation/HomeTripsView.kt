/*
 * Shows the user's trips as tabbed pages and acts as the view side of a presenter. Clicks go out
 * as HomeTripsUiEvent values, states come back through render, and routes come back through route.
 * The presenter is attached in onStart and detached in onStop, and every start posts a retry event
 * to load data. render updates the tabs, login banner, paging and error snackbar here, then hands
 * the same model to the pager adapter to draw the pages. Page changes are reported to the tracker.
 */
package fenrivik.feature.home.trips.presentation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.adjustStatusBarHeightIfNotch
import fenrivik.extension.fadeIn
import fenrivik.extension.fadeOut
import fenrivik.feature.home.trips.R
import fenrivik.feature.home.trips.di.DaggerHomeTripsComponent
import fenrivik.feature.home.trips.di.HomeTripsModule
import fenrivik.feature.home.trips.presentation.adapter.HomeTripsPagerAdapter
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionViewPager
import fenrivik.model.ErrorModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class HomeTripsView : Fragment(), View<HomeTripsUiModel> {

    private lateinit var statusBar: android.view.View
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: HomeTripsSectionViewPager
    private lateinit var loginLayout: android.view.View

    /**
     * Lazy because the activity and childFragmentManager are only usable once the fragment is
     * attached; it is first built in onViewCreated.
     */
    private val pagerAdapter: HomeTripsPagerAdapter by lazy {
        HomeTripsPagerAdapter(
            activity as Context,
            childFragmentManager
        )
    }

    private val tracker: Tracker by lazy { getApplicationComponent().tracker() }

    /**
     * Built once from the application component on first use and reused across every start/stop
     * cycle.
     */
    private val presenter: Presenter<HomeTripsUiEvent, HomeTripsUiModel> by lazy {
        DaggerHomeTripsComponent.builder()
            .applicationComponent(getApplicationComponent())
            .homeTripsModule(HomeTripsModule())
            .build()
            .presenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? = inflater.inflate(R.layout.view_home_trips, container, false)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // Page 0 is shown first and the page listener only fires on a change, so the opening
        // upcoming view is tracked here.
        tracker.trackView(TrackingView.TRIPS_UPCOMING)

        // Must run before anything below, since the lateinit view fields throw if read before
        // assignment.
        initViews(view)

        activity!!.adjustStatusBarHeightIfNotch(statusBar)

        viewPager.apply {
            adapter = pagerAdapter
            // Keeps every page alive so switching tabs never rebuilds a page.
            offscreenPageLimit = pagerAdapter.count
            // Paging starts off and is only switched on by an Orders model that has at least one
            // trip.
            isPagingEnabled = false
            addOnPageChangeListener(pageChangeListener)
        }

        tabLayout.setupWithViewPager(viewPager)

        loginLayout.setOnClickListener {
            tracker.trackEvent(TrackingEvent.TRIPS_LOGIN)
            presenter.onUiEvent(HomeTripsUiEvent.UiEventLogin)
        }

        pagerAdapter.onEmptySelected {
            tracker.trackEvent(TrackingEvent.TRIPS_PLAN)
            presenter.onUiEvent(HomeTripsUiEvent.UiEventSearch)
        }
        pagerAdapter.onTripSelected { presenter.onUiEvent(HomeTripsUiEvent.UiEventOpen(it)) }
    }

    override fun onStart() {
        super.onStart()

        presenter.onAttach(this)

        // Posted to the current thread's looper so the retry runs after onStart returns, with the
        // presenter already attached.
        Handler().post { presenter.onUiEvent(HomeTripsUiEvent.UiEventRetry) }
    }

    override fun onStop() {
        presenter.onDetach()

        super.onStop()
    }

    /**
     * Pass rendering to pager
     * @param model UI Model given by [Presenter]
     */
    override fun render(model: HomeTripsUiModel) {
        // Other model types skip the chrome updates, but the adapter below still receives every
        // model.
        when (model) {
            is HomeTripsUiModel.Loading -> renderLoading(model)
            is HomeTripsUiModel.Orders -> renderOrders(model)
            is HomeTripsUiModel.Error -> renderError(model)
            else -> {}
        }

        pagerAdapter.render(model)
    }

    /**
     * Only login, search and trip details are handled; any other route throws.
     */
    override fun route(route: Route) {
        when (route) {
            is Route.AuthLogin, is Route.HomeSearch, is Route.TripDetails -> startActivity(
                route.toIntent(activity!!.packageName)
            )
            else -> throw IllegalStateException("Route not supported $route")
        }
    }

    private fun renderOrders(model: HomeTripsUiModel.Orders) {
        // For example, no upcoming, one past and no cancelled trips gives false, so the tabs fade
        // in and paging is enabled.
        val hasNoTrips = model.upcoming.isEmpty() && model.past.isEmpty() && model.cancelled.isEmpty()

        // Disable paging on empty states
        viewPager.isPagingEnabled = !hasNoTrips

        if (hasNoTrips) {
            tabLayout.fadeOut()
        } else {
            tabLayout.fadeIn()
        }

        if (model.isLoggedIn) {
            loginLayout.fadeOut()
        } else {
            loginLayout.fadeIn()
        }
    }

    private fun renderLoading(model: HomeTripsUiModel.Loading) {
        viewPager.isPagingEnabled = false
        if (model.isLoggedIn) {
            loginLayout.fadeOut()
        } else {
            loginLayout.fadeIn()
        }
    }

    private fun renderError(model: HomeTripsUiModel.Error) {
        // Connectivity errors get their own message; every other error joins two strings with ".
        // ".
        val message = when (model.error) {
            ErrorModel.Connectivity -> getString(R.string.error_internet_connection)
            else -> "${getString(R.string.user_tickets_get_retry_text)}. ${getString(R.string.user_tickets_get_retry_title)}"
        }

        // Show error as snack bar
        val snackBar = Snackbar.make(loginLayout, message, Snackbar.LENGTH_LONG)
        snackBar.setActionTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.white_ff
            )
        )
        // The action sends the same retry event that onStart posts.
        snackBar.setAction(R.string.general_retry_button) { presenter.onUiEvent(HomeTripsUiEvent.UiEventRetry) }

        // Bottom margin of snack bar
        val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
        // Lifts the snackbar by the layout_xlarge dimension; the cast above relies on the snackbar
        // view carrying FrameLayout params.
        params.bottomMargin = resources.getDimension(R.dimen.layout_xlarge).toInt()
        snackBar.view.layoutParams = params
        snackBar.show()
    }

    private fun initViews(view: android.view.View) {
        statusBar = view.findViewById(R.id.trips_status_bar)
        tabLayout = view.findViewById(R.id.trips_tabs)
        viewPager = view.findViewById(R.id.trips_pager)
        loginLayout = view.findViewById(R.id.trips_login)
    }

    /**
     * Created during construction, before onViewCreated registers it. Positions map to tabs 0
     * upcoming, 1 past and 2 cancelled; any other position is not tracked.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    tracker.trackEvent(TrackingEvent.TRIPS_TAB_UPCOMING)
                    tracker.trackView(TrackingView.TRIPS_UPCOMING)
                }
                1 -> {
                    tracker.trackEvent(TrackingEvent.TRIPS_TAB_PAST)
                    tracker.trackView(TrackingView.TRIPS_PAST)
                }
                2 -> {
                    tracker.trackEvent(TrackingEvent.TRIPS_TAB_CANCELLED)
                    tracker.trackView(TrackingView.TRIPS_CANCELLED)
                }
            }
        }
    }

}
