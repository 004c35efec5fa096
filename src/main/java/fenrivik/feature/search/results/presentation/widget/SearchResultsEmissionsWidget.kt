/*
 * Shows an emissions amount as a colored chip, but only when a remote config flag is on. The
 * constructor resolves both colors and the unit suffix, inflates the layout into itself, then
 * takes the tracker and config from the application component. The lazy view lookups only work
 * because that inflation happens before render is called. Each render sets the text, then uses the
 * category to choose green with the leaf icon, brown without it, or a hidden widget when the
 * category is unknown.
 */
package fenrivik.feature.search.results.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import fenrivik.applicationComponent
import fenrivik.feature.search.results.R
import fenrivik.model.EmissionsCategory
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class SearchResultsEmissionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hint by lazy { findViewById<TextView>(R.id.widget_emissions_co2) }

    private val value by lazy { findViewById<TextView>(R.id.widget_emissions_value) }

    private val leave by lazy { findViewById<View>(R.id.widget_emissions_icon) }

    private val colorBrown: Int
    private val colorGreen: Int
    private val kilograms: String

    private val tracker: Tracker
    private val remoteConfig: RemoteConfig

    init {
        colorBrown = ContextCompat.getColor(context, R.color.emissions_brown)
        colorGreen = ContextCompat.getColor(context, R.color.emissions_green)
        kilograms = context.getString(R.string.emissions_kg)

        // This must run before any access to hint, value or leave, because their lazy lookups
        // search this view's children.
        ViewGroup.inflate(context, R.layout.widget_search_results_emissions, this)

        tracker = applicationComponent.tracker()
        remoteConfig = applicationComponent.remoteConfig()
    }

    fun render(amount: Int, emissionsCategory: EmissionsCategory) {
        if (!remoteConfig.getBoolean("flag_should_enable_emissions_info")) {
            visibility = View.GONE
            return
        }

        // The suffix is appended with no separator, so any spacing must come from the string
        // resource itself.
        value.text = amount.toString() + kilograms
        visibility = View.VISIBLE

        when (emissionsCategory) {
            // The text was already set, but the whole widget is hidden, so an unknown category
            // shows nothing.
            EmissionsCategory.UNKNOWN -> {
                visibility = View.GONE
            }
            EmissionsCategory.LOW -> {
                hint.setTextColor(colorGreen)
                value.setTextColor(colorGreen)
                value.setBackgroundResource(R.drawable.shape_chip_border_green)
                leave.visibility = View.VISIBLE
            }
            EmissionsCategory.HIGH -> {
                hint.setTextColor(colorBrown)
                value.setTextColor(colorBrown)
                value.setBackgroundResource(R.drawable.shape_chip_border_brown)
                leave.visibility = View.GONE
            }
        }

        // Each render replaces the previous listener, so repeated renders still send only one
        // event per click.
        setOnClickListener {
            tracker.trackEvent(TrackingEvent.EMISSIONS_WIDGET_CLICKED)
        }
    }
}
