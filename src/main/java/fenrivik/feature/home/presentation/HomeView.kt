/*
 * Hosts the home screen, where a bottom navigation bar swaps one of three tab fragments into a
 * single container. A tap stores that tab's route URI and sends an event to the presenter, which
 * renders a model back; render then replaces the fragment with a reveal animation that starts at
 * the tapped item. On resume, the tab named by sectionUri is selected in code, and the
 * isExternalTransaction flag makes that switch a plain replace. The presenter is attached in
 * onStart, so events reach render only between onStart and onStop.
 */
package fenrivik.feature.home.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import fenrivik.applicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.findViewCenterCoordinates
import fenrivik.extension.inTransaction
import fenrivik.extension.replaceWithReveal
import fenrivik.feature.home.R
import fenrivik.feature.home.di.DaggerHomeComponent
import fenrivik.feature.home.di.HomeModule
import fenrivik.feature.home.more.presentation.HomeMoreView
import fenrivik.feature.home.search.presentation.HomeSearchView
import fenrivik.feature.home.trips.presentation.HomeTripsView

class HomeView : AppCompatActivity(), View<HomeUiModel> {

    /**
     * Set just before a tab is selected in code so navigateToTab skips the reveal; it is false
     * again whenever navigateToTab returns.
     */
    private var isExternalTransaction = false

    private val navigation by lazy { findViewById<BottomNavigationView>(R.id.home_navigation) }

    private val presenter: Presenter<HomeUiEvent, HomeUiModel> by lazy {
        DaggerHomeComponent.builder()
            .applicationComponent(applicationComponent)
            .homeModule(HomeModule())
            .build()
            .presenter()
    }

    /**
     * Route URI of the tab to select on the next resume; onCreate overwrites this default with the
     * intent's data, which may be null.
     */
    private var sectionUri: Uri? = Uri.parse(Route.HomeSearch.url)

    private val bottomItemSearch by lazy { navigation.findViewById<android.view.View>(R.id.action_search) }

    private val bottomItemTickets by lazy { navigation.findViewById<android.view.View>(R.id.action_tickets) }

    private val bottomItemMore by lazy { navigation.findViewById<android.view.View>(R.id.action_more) }

    private val fragmentContainerId = R.id.home_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_home)
        ViewCompat.setElevation(navigation, 0F)

        sectionUri = intent.data

        // With state saving off, the bar does not restore its own selection; onResumeFragments
        // picks the tab from sectionUri instead.
        navigation.isSaveEnabled = false
        // Each branch stores the tab's route first, so a later resume selects the same tab again;
        // returning true marks the item as selected.
        navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                bottomItemSearch.id -> {
                    sectionUri = Uri.parse(Route.HomeSearch.url)
                    presenter.onUiEvent(HomeUiEvent.Search)
                }
                bottomItemTickets.id -> {
                    sectionUri = Uri.parse(Route.HomeTrips.url)
                    presenter.onUiEvent(HomeUiEvent.Tickets)
                }
                bottomItemMore.id -> {
                    sectionUri = Uri.parse(Route.HomeMore.url)
                    presenter.onUiEvent(HomeUiEvent.More)
                }
                else -> throw IllegalStateException("MenuItem not supported")
            }
            true
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    /**
     * Only stores the new route; the tab switch happens in the next onResumeFragments.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        sectionUri = newIntent.data
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Posted to the main looper, so the selection runs after the fragment resume pass has
        // finished rather than inside it.
        Handler().post(object : Runnable {
            override fun run() {
                // A missing section URI falls through to the search tab
                val menuItemId = when (sectionUri.toString()) {
                    Route.HomeTrips.url -> bottomItemTickets.id
                    Route.HomeMore.url -> bottomItemMore.id
                    else -> bottomItemSearch.id
                }
                isExternalTransaction = true
                // Setting the selected id runs the selection listener above, which goes through
                // the presenter to navigateToTab.
                navigation.selectedItemId = menuItemId
            }
        })
    }

    override fun onStop() {
        // Pairs with the onAttach call in onStart.
        presenter.onDetach()
        super.onStop()
    }

    /**
     * Every route throws IllegalStateException.
     */
    override fun route(route: Route) = error("Route not supported $route")

    override fun render(model: HomeUiModel) = when (model) {
        is HomeUiModel.Search -> navigateToTab(HomeBottomNavigationTab.SEARCH)
        is HomeUiModel.Tickets -> navigateToTab(HomeBottomNavigationTab.TRIPS)
        is HomeUiModel.More -> navigateToTab(HomeBottomNavigationTab.MORE)
    }

    private fun navigateToTab(tab: HomeBottomNavigationTab) {
        val current = supportFragmentManager.findFragmentById(fragmentContainerId)
        // Fragments are tagged with the tab name; picking Trips while the fragment tagged "TRIPS"
        // is shown adds nothing and only clears the flag.
        if (current?.tag == tab.toString()) {
            isExternalTransaction = false
            return
        }

        // A new fragment instance is created on every tab change.
        val (tabItem, newFragment) = when (tab) {
            HomeBottomNavigationTab.SEARCH -> Pair(bottomItemSearch, HomeSearchView())
            HomeBottomNavigationTab.TRIPS -> Pair(bottomItemTickets, HomeTripsView())
            HomeBottomNavigationTab.MORE -> Pair(bottomItemMore, HomeMoreView())
        }
        val newFragmentTag = tab.toString()

        if (isExternalTransaction) {
            supportFragmentManager.inTransaction {
                replace(fragmentContainerId, newFragment, newFragmentTag)
            }
            isExternalTransaction = false
        } else {
            // The reveal starts at the centre of the tapped bottom item and is given the outgoing
            // fragment, which is null when the container is empty.
            val (x, y) = tabItem.findViewCenterCoordinates()
            supportFragmentManager.replaceWithReveal(
                containerId = fragmentContainerId,
                fragmentIn = newFragment,
                fragment = current,
                tag = newFragmentTag,
                startX = x,
                startY = y
            )
        }
    }

}
