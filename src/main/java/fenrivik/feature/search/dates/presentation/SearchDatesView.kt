/*
 * Activity that lets the user pick one date or a date range, from today up to a year ahead, in a
 * mode set by an intent extra. Taps on the back control, the system back key and the confirm
 * button become events sent to a presenter. The presenter is attached between onStart and onStop
 * and sends models back through render, which preselects dates. Routes from the presenter either
 * restart at the splash screen or close this screen with a slide-down animation.
 */
package fenrivik.feature.search.dates.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.squareup.timessquare.CalendarPickerView
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.search.dates.R
import fenrivik.feature.search.dates.di.DaggerSearchDatesComponent
import fenrivik.feature.search.dates.di.SearchDatesModule
import fenrivik.getApplicationComponent
import fenrivik.repository.state.SessionState
import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class SearchDatesView : AppCompatActivity(), View<SearchDatesUiModel> {
    val backButton: android.view.View by lazy {
        findViewById<android.view.View>(R.id.search_dates_back)
    }

    val calendar: CalendarPickerView by lazy {
        findViewById<CalendarPickerView>(R.id.search_dates_calendar)
    }

    val button: android.view.View by lazy {
        findViewById<android.view.View>(R.id.search_dates_button)
    }

    /**
     * Read once, on first use; a missing or unknown extra throws, so callers must pass one of the
     * two mode strings.
     */
    val calendarMode: CalendarPickerView.SelectionMode by lazy {
        when (intent.getStringExtra("search_dates_mode")) {
            "search_dates_one" -> CalendarPickerView.SelectionMode.SINGLE
            "search_dates_two" -> CalendarPickerView.SelectionMode.RANGE
            else -> throw IllegalStateException("Expected calendar mode")
        }
    }

    val sessionState: SessionState by lazy {
        getApplicationComponent(this).sessionState()
    }

    val presenter: Presenter<SearchDatesUiEvent, SearchDatesUiModel> by lazy {
        DaggerSearchDatesComponent
                .builder()
                .applicationComponent(getApplicationComponent(this))
                .searchDatesModule(SearchDatesModule())
                .build()
                .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before setContentView, so without a valid session the lazy views below are never
        // looked up.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
            return
        }
        setContentView(R.layout.view_search_dates)

        // The bounds run from local midnight today to the same midnight a year later, e.g. from 10
        // March to 10 March of the next year.
        val min = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        val minDate = DateTimeUtils.toDate(min.toInstant())
        val maxDate = DateTimeUtils.toDate(min.plusYears(1).toInstant())

        calendar.init(minDate, maxDate)
                .inMode(calendarMode)

        // Passing null leaves taps on dates outside the bounds with no callback.
        calendar.setOnInvalidDateSelectedListener(null)

        backButton.setOnClickListener { presenter.onUiEvent(SearchDatesUiEvent.Close) }

        button.setOnClickListener {
            // Nothing is sent while no date is selected. In SINGLE mode the first and last dates
            // are the same, so dateOut only matters for Range.
            if (calendar.selectedDates != null && !calendar.selectedDates.isEmpty()) {
                val dateIn = toLocalDate(calendar.selectedDates.first())
                val dateOut = toLocalDate(calendar.selectedDates.last())

                presenter.onUiEvent(when (calendarMode) {
                    CalendarPickerView.SelectionMode.SINGLE -> SearchDatesUiEvent.Single(dateIn)
                    CalendarPickerView.SelectionMode.RANGE -> SearchDatesUiEvent.Range(dateIn, dateOut)
                    else -> throw IllegalStateException("SelectionMode not supported $calendarMode")
                })
            }
        }
    }

    /**
     * Reads the Date's instant in the device zone. Picker dates sit at local midnight, so this
     * gives back the same calendar day.
     */
    fun toLocalDate(date: Date): LocalDate {
        return Instant.ofEpochMilli(date.time)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    override fun onStop() {
        // Detaching before super.onStop mirrors the attach after super.onStart.
        presenter.onDetach()
        super.onStop()
    }

    override fun render(model: SearchDatesUiModel) {
        // A null start or end stays null here, and a null start selects nothing.
        val startDate = model.selectionStart?.atStartOfDay(ZoneId.systemDefault())?.toInstant()
        val endDate = model.selectionEnd?.atStartOfDay(ZoneId.systemDefault())?.toInstant()

        // The start date is selected before the end date. In RANGE mode a missing end repeats the
        // start, so the calendar holds a whole range and the next tap starts a new one.
        startDate?.let { calendar.selectDate(DateTimeUtils.toDate(it)) }
        if (calendarMode == CalendarPickerView.SelectionMode.RANGE) (endDate ?: startDate)?.let { calendar.selectDate(DateTimeUtils.toDate(it)) }
    }

    /**
     * super is not called, so the back key never closes the activity directly; it is only reported
     * as a Close event.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(SearchDatesUiEvent.Close)
    }

    override fun route(route: Route) {
        // Routes other than these two are ignored.
        when (route) {
            is Route.StartupSplash -> {
                finish()
                startActivity(route.toIntent(packageName))
            }
            is Route.NavigationBack -> {
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_out_to_bottom)
            }
            else -> {}
        }
    }
}
