/*
 * Builds a bottom sheet that summarises a booking: a header showing the total that toggles the
 * sheet, a list of trip segments, a price breakdown and an action button. The layout is inflated
 * in init, but the BottomSheetBehavior is attached only after the first layout pass, so
 * bottomSheetBehavior stays null until then and expand or collapse calls do nothing. Slide
 * progress drives the arrow, header and shadow animation, while render fills the views from a
 * BookingSummaryModel and can be called again to replace them.
 */
package fenrivik.widget.bookingsummary

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fenrivik.extension.setVisible
import fenrivik.extension.toFormattedPrice
import fenrivik.model.SegmentModel
import fenrivik.widget.segment.summary.SegmentSummaryWidgetV3

class BookingSummaryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Each view is looked up on first access, which works because init inflates the layout before
     * any of them is read.
     */
    private val containerRootContent by lazy { findViewById<View>(R.id.booking_summary_container_root) }
    private val containerHeader by lazy { findViewById<View>(R.id.booking_summary_container_header) }
    private val imageArrow by lazy { findViewById<View>(R.id.booking_summary_imageview_arrow) }
    private val labelHeaderTotalAmount by lazy { findViewById<TextView>(R.id.booking_summary_label_amount) }
    private val labelTravellersInfo by lazy { findViewById<TextView>(R.id.booking_summary_label_travellers_detail) }
    private val containerTripDetails by lazy { findViewById<ViewGroup>(R.id.booking_summary_label_trip_details_container) }
    private val labelTicketsAmount by lazy { findViewById<TextView>(R.id.booking_summary_price_tickets_value) }
    private val labelFeeTitle by lazy { findViewById<TextView>(R.id.booking_summary_price_fee_label) }
    private val labelFeeAmount by lazy { findViewById<TextView>(R.id.booking_summary_price_fee_value) }
    private val labelTotalAmount by lazy { findViewById<TextView>(R.id.booking_summary_price_total_value) }
    private val buttonAction by lazy { findViewById<TextView>(R.id.booking_summary_button_action) }
    private val backgroundShadow by lazy { findViewById<View>(R.id.layout_booking_summary_shadow) }

    private val headerElevation by lazy { resources.getDimension(R.dimen.elevation_small) }
    private val tripDetailsPadding by lazy { resources.getDimensionPixelOffset(R.dimen.size_small) }
    private val freeServiceFeeText by lazy { resources.getString(R.string.trip_overview_free_text) }

    /**
     * False while the behavior is still null, so an early header tap calls expandBottomSheet,
     * which then does nothing.
     */
    private fun isBottomSheetExpanded() = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Built on the first tap of the fee label and reused by every later render.
     */
    private val serviceFeePopup by lazy { createServiceFeePopupWindow() }

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    init {
        ViewGroup.inflate(context, R.layout.layout_bottom_sheet_booking_summary, this)
        layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        initBottomSheetBehavior()

        containerHeader.setOnClickListener {
            if (isBottomSheetExpanded()) collapseBottomSheet() else expandBottomSheet()
        }

        backgroundShadow.setOnClickListener {
            if (isBottomSheetExpanded()) collapseBottomSheet()
        }
    }

    private fun initBottomSheetBehavior() {
        // The listener removes itself on its first call, so the behavior and its slide callback
        // are set up once per widget.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // BottomSheetBehavior.from throws unless containerRootContent is a
                // CoordinatorLayout child with a BottomSheetBehavior in its layout params.
                bottomSheetBehavior = BottomSheetBehavior.from(containerRootContent)
                bottomSheetBehavior?.setBottomSheetCallbacks({ _, slideOffset ->
                    imageArrow.rotation = slideOffset * 180
                    labelHeaderTotalAmount.alpha = 1 - slideOffset
                    ViewCompat.setElevation(containerHeader, headerElevation * slideOffset)
                    backgroundShadow.setVisible(slideOffset > 0)
                    // At full expansion the shadow alpha is 0.6, and for offsets under 0.4 the
                    // computed value is negative.
                    backgroundShadow.alpha = (slideOffset - 0.4f)
                })
            }
        })
    }

    fun render(model: BookingSummaryModel, actionClickListener: () -> Unit) {
        with(model) {
            labelHeaderTotalAmount.text = totalPrice.toFormattedPrice()
            labelTicketsAmount.text = segmentsPrice.toFormattedPrice()
            labelTravellersInfo.text = getTravellerText(travellerCount)

            // Cleared first so that calling render again replaces the segment views instead of
            // appending to them.
            containerTripDetails.removeAllViews()
            transportSegments.forEachIndexed { index, transport ->
                containerTripDetails.addView(createTripDetailView(transport, index > 0))
            }

            // A missing fee or an amount of 0 shows the free-service text instead of a formatted
            // price.
            labelFeeAmount.text = if (feePrice == null || feePrice.amount == 0) {
                freeServiceFeeText
            } else {
                feePrice.toFormattedPrice()
            }

            labelTotalAmount.text = totalPrice.toFormattedPrice()
            buttonAction.text = actionText
            // Replaces any listener from an earlier render, and the sheet collapses after the
            // caller's action runs.
            buttonAction.setOnClickListener {
                actionClickListener()
                collapseBottomSheet()
            }
        }

        labelFeeTitle.setOnClickListener {
            // The y offset is the label's y minus its height, so y 300 and height 40 give 260, and
            // y is measured within the label's parent.
            serviceFeePopup.showAtLocation(labelFeeTitle, Gravity.CENTER_HORIZONTAL, 0, -labelFeeTitle.height + labelFeeTitle.y.toInt())
        }
    }

    fun collapseBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun createTripDetailView(transport: SegmentModel.Transport, withPadding: Boolean) : View {
        return SegmentSummaryWidgetV3(context).apply {
            setPadding(0, if (withPadding) tripDetailsPadding else 0, 0, 0)
            showTransportLogo = false
            isExpandable = false
            render(transport)
        }
    }

    /**
     * Any count of 1 or less, including 0, reads as 1 with the singular word, while 3 gives 3
     * followed by the plural word.
     */
    private fun getTravellerText(travellerCount: Int) = when {
        travellerCount <= 1 -> "1 ${context.getString(R.string.search_input_traveller_singular)}"
        else -> "$travellerCount ${context.getString(R.string.search_input_traveller_plural)}"
    }

    private fun createServiceFeePopupWindow(): PopupWindow {
        return PopupWindow(context).apply {
            isFocusable = true
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_background_white_rounded))
            elevation = resources.getDimension(R.dimen.elevation_medium)
            contentView = ViewGroup.inflate(context, R.layout.layout_service_fee_info, null)
            // Any touch on the popup content closes it
            contentView.setOnTouchListener { _, _ ->
                dismiss()
                // Returning true consumes the touch after dismissing.
                true
            }
        }
    }
}
