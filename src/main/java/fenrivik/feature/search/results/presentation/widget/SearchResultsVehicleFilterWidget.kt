/*
 * A row of four tappable vehicle icons that each toggle one filter. The constructor inflates the
 * layout, and setDefaultValues must then run before any tap or values() call, because each icon's
 * tag holds its Boolean state and starts unset. A tap flips that tag and swaps the icon, sends the
 * matching on/off tracking event, and passes the full four-flag snapshot to
 * onFiltersChangedListener. That listener must be assigned before the first tap.
 */
package fenrivik.feature.search.results.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import fenrivik.feature.search.results.R
import fenrivik.applicationComponent
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class SearchResultsVehicleFilterWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Looked up lazily on first use, which comes after the init block has inflated the layout that
     * holds these ids.
     */
    private val train by lazy { findViewById<ImageView>(R.id.search_results_vehicle_filter_train) }
    private val plane by lazy { findViewById<ImageView>(R.id.search_results_vehicle_filter_plane) }
    private val bus by lazy { findViewById<ImageView>(R.id.search_results_vehicle_filter_bus) }
    private val car by lazy { findViewById<ImageView>(R.id.search_results_vehicle_filter_car) }

    /**
     * Reading this before it is assigned throws, so a tap before assignment crashes.
     */
    lateinit var onFiltersChangedListener: (SearchResultsVehicleFilterValues) -> Unit

    init {
        inflate(context, R.layout.widget_search_results_vehicle_filter, this)
    }

    /**
     * Initializers run in declaration order, so the tracker is fetched after the layout is
     * inflated.
     */
    private val tracker: Tracker = applicationComponent.tracker()

    fun setDefaultValues(remoteConfig: RemoteConfig) {
        SearchResultsVehicleFilterValues.createWithDefaultValues(remoteConfig).run {
            init(train, trainEnabled, R.drawable.ic_transport_train_enabled, R.drawable.ic_transport_train_disabled)
            init(plane, planeEnabled, R.drawable.ic_transport_plane_enabled, R.drawable.ic_transport_plane_disabled)
            init(bus, busEnabled, R.drawable.ic_transport_bus_enabled, R.drawable.ic_transport_bus_disabled)
            init(car, carEnabled, R.drawable.ic_transport_car_enabled, R.drawable.ic_transport_car_disabled)
        }
    }

    /**
     * The view's tag is the only store of the filter's state, and values() reads it back later.
     * Calling this again replaces the click listener rather than adding a second one.
     */
    fun init(imageView: ImageView, enabled: Boolean, resIdOn: Int, resIdOff: Int) {
        imageView.setImageResource(if (enabled) resIdOn else resIdOff)
        imageView.tag = enabled
        imageView.setOnClickListener {
            // For example, an icon tagged true shows resIdOn; a tap shows resIdOff, stores false,
            // and tracks the OFF event.
            val current = imageView.tag as Boolean
            imageView.setImageResource(if (current) resIdOff else resIdOn)
            imageView.tag = !current
            trackFilter(imageView, !current)
            // The listener gets every filter's state, not just the one that changed.
            onFiltersChangedListener(values())
        }
    }

    /**
     * Each cast fails if setDefaultValues has not yet stored a Boolean in that icon's tag.
     */
    fun values() = SearchResultsVehicleFilterValues(
            trainEnabled = train.tag as Boolean,
            planeEnabled = plane.tag as Boolean,
            busEnabled = bus.tag as Boolean,
            carEnabled = car.tag as Boolean
    )

    /**
     * Picks the event from the view id and the new state. Any view other than the four icons
     * throws IllegalArgumentException.
     */
    fun trackFilter(button: View, enabled: Boolean) {
        val eventToTrack = when {
            button.id == R.id.search_results_vehicle_filter_train && enabled -> TrackingEvent.SEARCH_RESULTS_TRAIN_FILTER_ON
            button.id == R.id.search_results_vehicle_filter_train && !enabled -> TrackingEvent.SEARCH_RESULTS_TRAIN_FILTER_OFF
            button.id == R.id.search_results_vehicle_filter_plane && enabled -> TrackingEvent.SEARCH_RESULTS_PLANE_FILTER_ON
            button.id == R.id.search_results_vehicle_filter_plane && !enabled -> TrackingEvent.SEARCH_RESULTS_PLANE_FILTER_OFF
            button.id == R.id.search_results_vehicle_filter_bus && enabled -> TrackingEvent.SEARCH_RESULTS_BUS_FILTER_ON
            button.id == R.id.search_results_vehicle_filter_bus && !enabled -> TrackingEvent.SEARCH_RESULTS_BUS_FILTER_OFF
            button.id == R.id.search_results_vehicle_filter_car && enabled -> TrackingEvent.SEARCH_RESULTS_CAR_FILTER_ON
            button.id == R.id.search_results_vehicle_filter_car && !enabled -> TrackingEvent.SEARCH_RESULTS_CAR_FILTER_OFF
            else ->
                throw IllegalArgumentException("Invalid view for tracking. It must be one of the Vehicle views [Train, Plane, Car, Bus]")
        }
        tracker.trackEvent(eventToTrack)
    }
}
