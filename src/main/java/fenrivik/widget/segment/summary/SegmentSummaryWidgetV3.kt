/*
 * Displays one transport segment as a card with the date range, endpoints, price, optional carrier
 * logo and an optional expandable itinerary. The layout is inflated in init, and the styled
 * attributes are then applied through property setters. The isExpandable setter calls
 * prepareExpandable, which installs or clears a click listener that rotates the arrow and expands
 * or collapses the itinerary. render reads the same two flags to decide whether to load the logo
 * and the itinerary legs. getDateWithTime formats the dates, while same-day arrivals show only the
 * time.
 */
package fenrivik.widget.segment.summary

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fenrivik.extension.collapseVertically
import fenrivik.extension.expandVertically
import fenrivik.extension.isVisible
import fenrivik.extension.setDefaultPadding
import fenrivik.extension.setVisible
import fenrivik.extension.toFormattedPrice
import fenrivik.applicationComponent
import fenrivik.model.SegmentModel
import fenrivik.widget.itinerary.ItineraryWidget
import java.util.Locale
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.TextStyle

class SegmentSummaryWidgetV3 @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Changing it at any time rebuilds the click listener, arrow visibility and background through
	 * prepareExpandable.
	 */
	var isExpandable: Boolean = true
		set(value) {
			field = value
			prepareExpandable()
		}

	var showTransportLogo: Boolean = true
		set(value) {
			field = value
			transportLogo.setVisible(value)
		}

	private val labelDate by lazy { findViewById<TextView>(R.id.segment_summary_date) }
	private val labelDestinations by lazy { findViewById<TextView>(R.id.segment_summary_destinations) }
	private val labelPrice by lazy { findViewById<TextView>(R.id.segment_summary_price) }
	private val transportLogo by lazy { findViewById<ImageView>(R.id.segment_summary_transport_logo) }
	private val expandIcon by lazy { findViewById<View>(R.id.segment_summary_arrow) }
	private val itinerary by lazy { findViewById<ItineraryWidget>(R.id.segment_summary_itinerary) }
	private val picasso by lazy { applicationComponent.picasso() }

	/**
	 * Kotlin runs initializers in declaration order, and this block must stay below the lazy view
	 * fields, because the setters called here read them.
	 */
	init {
		View.inflate(context, R.layout.widget_segment_summary_v3, this)

		// Inflation comes first, so the setters triggered here can find the views.
		attrs?.let {
			context.obtainStyledAttributes(it, R.styleable.SegmentSummaryWidgetV3).apply {
				isExpandable = getBoolean(R.styleable.SegmentSummaryWidgetV3_expandable, isExpandable)
				showTransportLogo = getBoolean(R.styleable.SegmentSummaryWidgetV3_showTransportLogo, showTransportLogo)
			}.recycle()
		}

		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

		val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.size_large)
		setDefaultPadding(
			attrs = attrs,
			defaultTop = defaultPadding,
			defaultRight = defaultPadding,
			defaultBottom = defaultPadding,
			defaultLeft = defaultPadding
		)
	}

	fun render(model: SegmentModel.Transport) {
		// With an English locale, a departure on Mon 5 Mar 08:00 and an arrival at 11:30 the same
		// day give "Mon, 5 Mar. 08:00 - 11:30".
		val from = getDateWithTime(model.departureAt)
		// Same-day arrivals only show the time
		val to = model.arrivalAt.takeIf { it.dayOfYear == model.departureAt.dayOfYear }
			?.let(OffsetDateTime::toLocalTime)?.toString()
			?: getDateWithTime(model.arrivalAt)

		labelDate.text = String.format("%s - %s", from, to)

		if (showTransportLogo) {
			// Only the first logo URL is used, and first() throws if the set is empty.
			picasso.load(model.carrierLogoUrls.first()).into(transportLogo)
		}

		labelDestinations.text = String.format("%s - %s", model.departureName, model.arrivalName)
		// requireNotNull throws IllegalArgumentException when no fare is selected.
		labelPrice.text = requireNotNull(model.selectedFare).totalPrice.toFormattedPrice()

		if (isExpandable) {
			itinerary.render(model.legs)
		}
	}

	fun prepareExpandable() {
		expandIcon.setVisible(isExpandable)

		// Assigned in both branches so that the background can be set or cleared after the
		// listener.
		val backgroundId: Int?
		val listener = if (!isExpandable) {
			itinerary.setVisible(false)
			backgroundId = null
			null
		} else {
			backgroundId = getSelectableItemBackgroundResId()
			View.OnClickListener {
				val isVisible = itinerary.isVisible()
				// The arrow rotates to 180 while opening and back to 0 while collapsing, and each
				// state change is decided by the itinerary's visibility at click time.
				val arrowRotation = if (isVisible) 0f else 180f

				val animator = expandIcon.animate().rotation(arrowRotation)

				if (isVisible) {
					itinerary.collapseVertically(animationBuilder = animator)
				} else {
					itinerary.expandVertically(animationBuilder = animator)
				}
			}
		}

		setOnClickListener(listener)

		if (backgroundId != null) {
			setBackgroundResource(backgroundId)
		} else {
			// Clearing the background removes any earlier selectable ripple once the widget is no
			// longer expandable.
			background = null
		}
	}

	private fun getSelectableItemBackgroundResId(): Int {
		val typedValue = TypedValue()
		context.theme.resolveAttribute(
			android.R.attr.selectableItemBackground,
			typedValue, true
		)
		return typedValue.resourceId
	}

	/**
	 * Builds a string in the form "Mon, 5 Mar. 08:00", using the default locale's short names.
	 * LocalTime.toString drops seconds when they are zero.
	 */
	fun getDateWithTime(dateTime: OffsetDateTime): String {
		val dayOfWeek = dateTime.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
		val month = dateTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
		return "$dayOfWeek, ${dateTime.dayOfMonth} $month. ${dateTime.toLocalTime()}"
	}
}
