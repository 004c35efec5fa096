/*
 * Supplies three fixed fragment pages (upcoming, past and cancelled) to a FragmentPagerAdapter. It
 * remembers the last model and both listeners. When the fragment manager hands back a restored
 * fragment instead of this adapter's own instance, instantiateItem adopts that fragment and
 * replays the remembered state into it. render and the listener setters push to all three sections
 * at once.
 */
package fenrivik.feature.home.trips.presentation.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import fenrivik.feature.home.trips.R
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionCancelledWidget
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionPastWidget
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionUpcomingWidget
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionWidget

import java.util.Locale

internal class HomeTripsPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Each section is created once and reused. getItem always returns the same instance for a
     * position; a section restored by the fragment manager replaces it in instantiateItem.
     */
    private var upcoming: HomeTripsSectionUpcomingWidget = HomeTripsSectionUpcomingWidget()
    private var past: HomeTripsSectionPastWidget = HomeTripsSectionPastWidget()
    private var cancelled: HomeTripsSectionCancelledWidget = HomeTripsSectionCancelledWidget()

    /**
     * Kept apart from lastModel so that the latest order data can still be replayed after a model
     * of another kind arrives.
     */
    private var lastOrders: HomeTripsUiModel.Orders? = null
    private var lastModel: HomeTripsUiModel? = null
    private var emptyListener: (() -> Unit)? = null
    private var tripListener: ((String) -> Unit)? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super returns the fragment the manager already holds for this position, if there is one.
        // Otherwise it uses getItem.
        val item = super.instantiateItem(container, position) as HomeTripsSectionWidget
        // A different instance means a restored fragment. It replaces the stored field so that
        // later render and listener calls reach the visible page.
        if (item !== getItem(position)) {
            when (item) {
                is HomeTripsSectionUpcomingWidget -> upcoming = item
                is HomeTripsSectionPastWidget -> past = item
                is HomeTripsSectionCancelledWidget -> cancelled = item
            }
            // Orders are replayed first and the most recent model second, so the section ends up
            // showing the latest state.
            lastOrders?.let { item.render(it) }
            lastModel?.let { item.render(it) }
            item.onEmptySelected = emptyListener
            item.onTripSelected = tripListener
        }
        return item
    }

    /**
     * Renders all three sections, even those whose page was never shown.
     */
    fun render(model: HomeTripsUiModel) {
        lastModel = model
        // Non-order models update only lastModel, which leaves the remembered orders in place.
        if (model is HomeTripsUiModel.Orders) lastOrders = model
        upcoming.render(model)
        past.render(model)
        cancelled.render(model)
    }

    /**
     * Positions 0 to 2 must line up with getPageTitle and getCount. Any other position throws.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> upcoming
            1 -> past
            2 -> cancelled
            else -> throw IllegalStateException("Item not found for position [$position]")
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            0 -> context.getString(R.string.my_tickets_upcoming_text).toUpperCase(Locale.ROOT)
            1 -> context.getString(R.string.my_tickets_past_text).toUpperCase(Locale.ROOT)
            2 -> context.getString(R.string.my_tickets_cancelled_text).toUpperCase(Locale.ROOT)
            else -> throw IllegalStateException("Item not found for position [$position]")
        }
    }

    /**
     * Stored as well as applied, so sections adopted later in instantiateItem receive the same
     * listener.
     */
    fun onEmptySelected(listener: () -> Unit) {
        emptyListener = listener
        upcoming.onEmptySelected = listener
        past.onEmptySelected = listener
        cancelled.onEmptySelected = listener
    }

    /**
     * The String passed to the listener comes from the section widget. Each call replaces the
     * previous listener on all three sections.
     */
    fun onTripSelected(listener: (String) -> Unit) {
        tripListener = listener
        upcoming.onTripSelected = listener
        past.onTripSelected = listener
        cancelled.onTripSelected = listener
    }

    override fun getCount(): Int {
        // Fixed at three, matching the positions handled in getItem and getPageTitle.
        return 3
    }
}
