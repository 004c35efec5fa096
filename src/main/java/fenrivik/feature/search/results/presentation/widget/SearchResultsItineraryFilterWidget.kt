/*
 * A filter panel for search results that lets the user pick a sort order, departure and arrival
 * time ranges and a maximum number of changeovers, and hands the combined choice to
 * onFiltersChangedListener as a SearchResultsItineraryFilterValues. Each control's listener first
 * sends a tracking event and then calls dispatchFilterChanged, which rebuilds the whole value from
 * the current state of every control. The chosen changeover limit is kept in changeOverCount,
 * while sort and time values are read straight from the spinner and range views. Both listener
 * properties are lateinit and must be assigned before any control fires or close is tapped.
 */
package fenrivik.feature.search.results.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import fenrivik.applicationComponent
import fenrivik.components.A2BRadioButton
import fenrivik.extension.setTextColorRes
import fenrivik.feature.search.results.R
import fenrivik.feature.search.results.presentation.widget.SortOption.BY_ARRIVAL
import fenrivik.feature.search.results.presentation.widget.SortOption.BY_CO2_EMISSION
import fenrivik.feature.search.results.presentation.widget.SortOption.BY_DEPARTURE
import fenrivik.feature.search.results.presentation.widget.SortOption.BY_DURATION
import fenrivik.feature.search.results.presentation.widget.SortOption.BY_FAST_AND_CHEAP
import fenrivik.feature.search.results.presentation.widget.SortOption.BY_PRICE
import fenrivik.feature.search.results.presentation.widget.rangeview.SimpleRangeView
import fenrivik.feature.search.results.presentation.widget.rangeview.TimeRangeView
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

import org.threeten.bp.LocalTime

class SearchResultsItineraryFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val close: View by lazy { findViewById<View>(R.id.search_results_itinerary_filter_close) }
    private val sort: AppCompatSpinner by lazy { findViewById<AppCompatSpinner>(R.id.search_results_itinerary_filter_sort) }
    /**
     * Looked up as SimpleRangeView but held as TimeRangeView, the type the rest of the class
     * relies on for labels, times and tracking text.
     */
    private val rangeViewArrival: TimeRangeView by lazy {
        findViewById<SimpleRangeView>(R.id.search_results_itinerary_filter_rangeview_arrival)
    }
    private val labelDepartureTime: TextView by lazy {
        findViewById<TextView>(R.id.search_results_itinerary_filter_label_departure_time)
    }
    private val rangeViewDeparture: TimeRangeView by lazy {
        findViewById<SimpleRangeView>(R.id.search_results_itinerary_filter_rangeview_departure)
    }
    private val labelArrivalTime: TextView by lazy {
        findViewById<TextView>(R.id.search_results_itinerary_filter_label_arrival_time)
    }

    private val radioBtnChangeoverAny: A2BRadioButton by lazy {
        findViewById<A2BRadioButton>(R.id.search_results_itinerary_filter_radiobutton_unlimited_changeover)
    }
    private val radioBtnChangeoverDirect: A2BRadioButton by lazy {
        findViewById<A2BRadioButton>(R.id.search_results_itinerary_filter_radiobutton_direct)
    }
    private val radioBtnChangeoverOne: A2BRadioButton by lazy {
        findViewById<A2BRadioButton>(R.id.search_results_itinerary_filter_radiobutton_one_changeover)
    }
    private val radioBtnChangeoverTwo: A2BRadioButton by lazy {
        findViewById<A2BRadioButton>(R.id.search_results_itinerary_filter_radiobutton_two_changeover)
    }

    private val tracker: Tracker by lazy { applicationComponent.tracker() }
    private val remoteConfig: RemoteConfig by lazy { applicationComponent.remoteConfig() }

    /**
     * Int.MAX_VALUE stands for no limit and matches the "any" radio button; it is passed on
     * unchanged as maxChanges.
     */
    private var changeOverCount = Int.MAX_VALUE
    /**
     * While true, dispatchFilterChanged returns early, so changes made by reset() produce no
     * filter update.
     */
    private var isResetInProgress = false

    /**
     * Invoking either listener before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onFiltersChangedListener: (SearchResultsItineraryFilterValues) -> Unit
    lateinit var onFiltersCloseListener: () -> Unit

    init {
        // Inflation must come before any lazy view property is read, because each lookup runs
        // findViewById on first access.
        LinearLayout.inflate(context, R.layout.widget_search_results_itinerary_filters, this)

        close.setOnClickListener {
            onFiltersCloseListener.invoke()
        }

        sort.adapter = createSortSpinnerAdapter()
        // The first option is selected before the selection listener is attached, so this initial
        // choice is neither tracked nor dispatched.
        sort.setSelection(0, false)
        sort.setSelectionListener {
            trackSortChanged()
            dispatchFilterChanged()
        }

        // The updated callback only refreshes the label; the changed callback below also tracks
        // and dispatches.
        rangeViewDeparture.setOnRangeUpdatedListener { _, _ ->
            setTimeLabel(labelDepartureTime, rangeViewDeparture)
        }
        rangeViewDeparture.setOnRangeChangedListener { _, _ ->
            trackDepartureRangeChanged()
            dispatchFilterChanged()
        }

        rangeViewArrival.setOnRangeUpdatedListener { _, _ ->
            setTimeLabel(labelArrivalTime, rangeViewArrival)
        }
        rangeViewArrival.setOnRangeChangedListener { _, _ ->
            trackArrivalRangeChanged()
            dispatchFilterChanged()
        }

        // The default is set before the radio listeners exist, so checking "any" here reaches no
        // listener.
        setDefaultChangeover()
        // Each value must be one that trackChangeOverChanged accepts (MAX_VALUE, 0, 1 or 2), or
        // selecting the button throws.
        radioBtnChangeoverAny.setChangeoverListener(Int.MAX_VALUE)
        radioBtnChangeoverDirect.setChangeoverListener(0)
        radioBtnChangeoverOne.setChangeoverListener(1)
        radioBtnChangeoverTwo.setChangeoverListener(2)
    }

    /**
     * The flag suppresses only dispatchFilterChanged; any tracking done by listeners that fire
     * during the reset still runs. Labels are refreshed explicitly after each range view is reset.
     */
    fun reset() {
        isResetInProgress = true

        sort.setSelection(0, false)

        rangeViewDeparture.reset()
        setTimeLabel(labelDepartureTime, rangeViewDeparture)

        rangeViewArrival.reset()
        setTimeLabel(labelArrivalTime, rangeViewArrival)

        setDefaultChangeover()

        isResetInProgress = false
    }

    /**
     * Resets the departure range using only the hour, so 14:35 becomes 14; the label is refreshed,
     * but nothing is tracked or dispatched.
     */
    fun presetDepartureTimeFilter(time: LocalTime) {
        rangeViewDeparture.reset(time.hour)
        setTimeLabel(labelDepartureTime, rangeViewDeparture)
    }

    fun createSortSpinnerAdapter(): SpinnerAdapter {

        val co2EstimationEnabled =
            remoteConfig.getBoolean("flag_should_enable_emissions_info")
        val fastAndCheapSortingEnabled =
            remoteConfig.getBoolean("flag_fast_and_cheap_sorting_enabled")

        // Comparing against null lets every option through when a flag is on; when it is off the
        // matching option is removed, so with both flags off four options remain. Order follows
        // the enum, and index 0 is the default sort.
        val sortOptions = SortOption.values()
            .filter { it !== (if (co2EstimationEnabled) null else SortOption.BY_CO2_EMISSION) }
            .filter { it !== (if (fastAndCheapSortingEnabled) null else SortOption.BY_FAST_AND_CHEAP) }

        return createSpinnerAdapter(context, sortOptions)
    }

    fun dispatchFilterChanged() {
        if (isResetInProgress)
            return

        // The listener always receives a full snapshot of all filters, not just the one that
        // changed.
        onFiltersChangedListener(getFilterValues())
    }

    fun getFilterValues(): SearchResultsItineraryFilterValues =
        SearchResultsItineraryFilterValues(
            sortStrategy = getSortStrategy(),
            maxChanges = changeOverCount,
            timeWindow = getTimeWindowValue()
        )

    /**
     * Declared inside the class so it can write changeOverCount; it acts only when the button
     * becomes checked, ignoring unchecks.
     */
    fun A2BRadioButton.setChangeoverListener(changeover: Int) {
        listener = { isChecked ->
            if (isChecked) {
                changeOverCount = changeover
                trackChangeOverChanged(changeover)
                dispatchFilterChanged()
            }
        }
    }

    private fun getSortStrategy(): SearchResultsSortStrategy {
        // Remote config is read each time this runs, so new fast-and-cheap parameters apply on the
        // next dispatch.
        return when (sort.selectedItem as SortOption) {
            BY_PRICE -> SortByPrice()
            BY_DURATION -> SortByDuration()
            BY_DEPARTURE -> SortByDeparture()
            BY_ARRIVAL -> SortByArrival()
            BY_CO2_EMISSION -> SortByCO2Emissions()
            BY_FAST_AND_CHEAP -> SortByFastAndCheap(
                nightTripPenalty = remoteConfig.getDouble("config_fast_and_cheap_sorting_night_trip_penalty"),
                costPerHour = remoteConfig.getInt("config_fast_and_cheap_sorting_cost_per_hour")
            )
        }
    }

    /**
     * A selected range shows its text in the primary colour; otherwise the label shows the "any
     * time" string in grey.
     */
    fun setTimeLabel(textView: TextView, rangeView: TimeRangeView) {
        if (rangeView.isRangeSelected) {
            textView.setTextColorRes(R.color.a2b_primary)
            textView.text = rangeView.timeRangeText
        } else {
            textView.setTextColorRes(R.color.a2b_medium_grey)
            textView.text = resources.getString(R.string.search_results_filters_any_time)
        }
    }

    private fun getTimeWindowValue(): SearchResultsItineraryFilterValues.TimeWindow? {
        // Null means no time filter. If only one range is selected, the other view's start and end
        // times are still passed as they stand.
        if (!rangeViewDeparture.isRangeSelected && !rangeViewArrival.isRangeSelected)
            return null

        return SearchResultsItineraryFilterValues.TimeWindow(
            rangeViewDeparture.startTime,
            rangeViewDeparture.endTime,
            rangeViewArrival.startTime,
            rangeViewArrival.endTime
        )
    }

    fun trackSortChanged() {
        val selectedSort = (sort.selectedItem as SortOption).trackingName
        tracker.trackEvent(TrackingEvent.SEARCH_RESULTS_SORT, mapOf("sort_by" to selectedSort))
    }

    fun trackDepartureRangeChanged() {
        val startTimeText = rangeViewDeparture.startTimeText
        val endTimeText = rangeViewDeparture.endTimeText
        tracker.trackEvent(
            TrackingEvent.SEARCH_RESULTS_FILTER_DEPARTURE_CHANGED,
            mapOf("min" to startTimeText, "max" to endTimeText)
        )
    }

    fun trackArrivalRangeChanged() {
        val startTimeText = rangeViewArrival.startTimeText
        val endTimeText = rangeViewArrival.endTimeText
        tracker.trackEvent(
            TrackingEvent.SEARCH_RESULTS_FILTER_ARRIVAL_CHANGED,
            mapOf("min" to startTimeText, "max" to endTimeText)
        )
    }

    fun trackChangeOverChanged(changeover: Int) {
        // Any count other than the four used by the radio buttons throws IllegalStateException.
        val formattedChangeover = when (changeover) {
            0 -> "direct"
            1 -> "up to 1"
            2 -> "up to 2"
            Int.MAX_VALUE -> "any"
            else -> throw IllegalStateException("Unexpected selection")
        }
        tracker.trackEvent(
            TrackingEvent.SEARCH_RESULTS_FILTER_CHANGEOVER_CHANGED,
            mapOf("chosen_option" to formattedChangeover)
        )
    }

    /**
     * Used by both init and reset() to restore the unlimited "any" choice.
     */
    fun setDefaultChangeover() {
        radioBtnChangeoverAny.isChecked = true
        changeOverCount = Int.MAX_VALUE
    }
}
