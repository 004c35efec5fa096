/*
 * Shows a CO2 emissions chip, coloured by emissions category and hidden when a remote config flag
 * is off or the category is UNKNOWN. Child views are looked up lazily after init inflates the
 * layout into this view, and render() sets the text, colours and visibility. Clicks are logged
 * before the normal click handling runs.
 */
package fenrivik.widget.co2emission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fenrivik.R
import fenrivik.applicationComponent
import fenrivik.model.EmissionsCategory
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class SearchResultsEmissionsWidget @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hint           by lazy { findViewById<TextView>(R.id.widget_emissions_co2) }
    private val value          by lazy { findViewById<TextView>(R.id.widget_emissions_value) }
    private val leave          by lazy { findViewById<View>(R.id.widget_emissions_icon) }

    private val tracker: Tracker = applicationComponent.tracker()
    private val remoteConfig: RemoteConfig = applicationComponent.remoteConfig()

    private val colorHigh = ContextCompat.getColor(context, R.color.a2b_eco_bad)
    private val colorLow = ContextCompat.getColor(context, R.color.a2b_eco)
    private val kilograms = context.getString(R.string.emissions_kg)

    init {
        inflate(context, R.layout.widget_search_results_emissions, this)
    }

    fun render(emissions: Int, emissionsCategory: EmissionsCategory) {
        // The flag is read on every render call, so a widget that is already visible is hidden on
        // the next render once the flag is off.
        if (!remoteConfig.getBoolean("flag_should_enable_emissions_info")) {
            visibility = View.GONE
            return
        }

        // The number and the emissions_kg string are joined with no separator, so 120 gives "120"
        // directly followed by that string. The text is set even when UNKNOWN then hides the
        // widget.
        value.text = String.format("%s%s", emissions, kilograms)

        when (emissionsCategory) {
            EmissionsCategory.UNKNOWN -> visibility = View.GONE
            EmissionsCategory.LOW     -> {
                visibility = View.VISIBLE
                hint.setTextColor(colorLow)
                value.setTextColor(colorLow)
                value.setBackgroundResource(R.drawable.shape_low_emission_chip_border)
                // The leave icon appears only for LOW and is hidden for HIGH.
                leave.visibility = View.VISIBLE
            }
            EmissionsCategory.HIGH    -> {
                visibility = View.VISIBLE
                hint.setTextColor(colorHigh)
                value.setTextColor(colorHigh)
                value.setBackgroundResource(R.drawable.shape_high_emission_chip_border)
                leave.visibility = View.GONE
            }
        }
    }

    override fun performClick(): Boolean {
        // The event is logged before delegating, for every click routed through performClick,
        // whether or not a click listener is set.
        tracker.trackEvent(TrackingEvent.EMISSIONS_WIDGET_CLICKED)
        return super.performClick()
    }
}
