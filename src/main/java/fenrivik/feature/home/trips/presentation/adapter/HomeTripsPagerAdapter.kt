package fenrivik.feature.home.trips.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import fenrivik.feature.home.trips.R
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionCancelledWidget
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionPastWidget
import fenrivik.feature.home.trips.presentation.widget.HomeTripsSectionUpcomingWidget

import java.util.Locale

internal class HomeTripsPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Each section is created once and reused. getItem always returns the same instance for a
     * position.
     */
    private val upcoming: HomeTripsSectionUpcomingWidget by lazy { HomeTripsSectionUpcomingWidget() }
    private val past: HomeTripsSectionPastWidget by lazy { HomeTripsSectionPastWidget() }
    private val cancelled: HomeTripsSectionCancelledWidget by lazy { HomeTripsSectionCancelledWidget() }

    /**
     * Renders all three sections, which forces every lazy widget to be created even if its page
     * was never shown.
     */
    fun render(model: HomeTripsUiModel) {
        upcoming.render(model)
        past.render(model)
        cancelled.render(model)
    }

    /**
     * Positions 0..2 must stay in the same order here, in getPageTitle and in getCount.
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
            0 -> context.getString(R.string.my_tickets_upcoming_text).toUpperCase(Locale.ROOT)
            1 -> context.getString(R.string.my_tickets_past_text).toUpperCase(Locale.ROOT)
            2 -> context.getString(R.string.my_tickets_cancelled_text).toUpperCase(Locale.ROOT)
            else -> throw IllegalStateException("Item not found for position [$position]")
        }
    }

    fun onEmptySelected(listener: () -> Unit) {
        upcoming.onEmptySelected = listener
        past.onEmptySelected = listener
        cancelled.onEmptySelected = listener
    }

    fun onTripSelected(listener: (String) -> Unit) {
        upcoming.onTripSelected = listener
        past.onTripSelected = listener
        cancelled.onTripSelected = listener
    }

    override fun getCount(): Int {
        return 3
    }
}
