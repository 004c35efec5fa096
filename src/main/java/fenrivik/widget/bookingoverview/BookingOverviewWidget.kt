/*
 * Builds a vertical stack of booking overview cards, one per model passed to render, each showing
 * a destination header, a segment summary and a column of fare and customisation rows. render
 * clears the stack and calls createBookingOverviewView for each model. That method adds an
 * optional change-fare row followed by one row per customisation, then adjusts the container's
 * bottom padding. Click handling comes from the three callback properties, which are read while
 * rows are built, so they must be set before render to take effect.
 */
package fenrivik.widget.bookingoverview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import fenrivik.extension.setVisible
import fenrivik.widget.bookingoverview.model.BookingOverviewCustomisationViewModel
import fenrivik.widget.bookingoverview.model.BookingOverviewWidgetModel
import fenrivik.widget.segment.summary.SegmentSummaryWidgetV3

class BookingOverviewWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The header template is resolved once, on first use, and reused for every card; only its
     * VAR_ARRIVAL_NAME placeholder changes per segment.
     */
    private val arrivalDestination by lazy { context.getString(R.string.trip_overview_header_text) }

    /**
     * Each row captures the callback current at build time, so replacing a callback later leaves
     * existing rows unchanged until the next render.
     */
    var onChangeFareAction: ((bookingOverviewWidgetModel: BookingOverviewWidgetModel) -> Unit)? = null
    var onChangeCustomizationItemAction: ((bookingOverviewWidgetModel: BookingOverviewWidgetModel,
                                           customisationViewModel: BookingOverviewCustomisationViewModel) -> Unit)? = null

    var onChangeCustomizationButtonAction: ((bookingOverviewWidgetModel: BookingOverviewWidgetModel,
                                             customisationViewModel: BookingOverviewCustomisationViewModel) -> Unit)? = null

    init {
        // The stack fills the parent's width and grows in height to fit the cards.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    /**
     * Sets all three callbacks at once; passing null disables clicks for that kind of row in views
     * built afterwards.
     */
    fun setListeners(onChangeFareAction: ((bookingOverviewWidgetModel: BookingOverviewWidgetModel) -> Unit)?,
                     onChangeCustomizationItemAction: ((bookingOverviewWidgetModel: BookingOverviewWidgetModel,
                                                        customisationViewModel: BookingOverviewCustomisationViewModel) -> Unit)?,
                     onChangeCustomizationButtonAction: ((bookingOverviewWidgetModel: BookingOverviewWidgetModel,
                                                          customisationViewModel: BookingOverviewCustomisationViewModel) -> Unit)?) {
        this.onChangeFareAction = onChangeFareAction
        this.onChangeCustomizationItemAction = onChangeCustomizationItemAction
        this.onChangeCustomizationButtonAction = onChangeCustomizationButtonAction
    }

    fun render(bookingOverviewWidgetModels: List<BookingOverviewWidgetModel>) {
        // Clearing first keeps repeated render calls from piling up duplicate cards.
        removeAllViews()

        bookingOverviewWidgetModels.forEach {
            addView(createBookingOverviewView(it))
        }
    }

    fun createBookingOverviewView(bookingOverviewWidgetModel: BookingOverviewWidgetModel): View {
        // With a null root, the layout's own root layout attributes are ignored, and addView later
        // gives the card default LinearLayout parameters.
        val view: View = inflate(context, R.layout.widget_booking_overview, null)
        val fareDetailsContainer = view.findViewById<ViewGroup>(R.id.booking_overview_fare_details_container)
        val segmentDestination = view.findViewById<TextView>(R.id.booking_overview_segment_destination)
        val segmentSummary = view.findViewById<SegmentSummaryWidgetV3>(R.id.booking_overview_segment_summary)

        // The match is case-sensitive, so a template of "Trip to VAR_ARRIVAL_NAME" with arrival
        // "Oslo" becomes "Trip to Oslo", but a lowercase placeholder would stay unreplaced.
        segmentDestination.text = arrivalDestination.replace(
                "VAR_ARRIVAL_NAME",
                bookingOverviewWidgetModel.segment.arrivalName,
                ignoreCase = false
        )
        segmentSummary.render(bookingOverviewWidgetModel.segment)

        // The change-fare row, when present, is always added before the customisation rows, so it
        // appears at the top of the details list.
        bookingOverviewWidgetModel.changeFareViewModel?.let { changeFareViewModel ->
            fareDetailsContainer.addView(createChangeFareView(bookingOverviewWidgetModel, changeFareViewModel))
        }

        bookingOverviewWidgetModel.customisationViewModels.forEach { customisationViewModel ->
            fareDetailsContainer.addView(createCustomisationView(bookingOverviewWidgetModel, customisationViewModel))
        }

        // This runs only after every row has been added, because the padding decision depends on
        // the final child count.
        setFareDetailsBottomPaddingIfNeeded(fareDetailsContainer)

        return view
    }

    fun createChangeFareView(bookingOverviewWidgetModel: BookingOverviewWidgetModel,
                             changeFareViewModel: BookingOverviewCustomisationViewModel): View {
        // One listener serves both the row and its button, so both trigger the same fare action;
        // with no action set, both stay null.
        val changeFareOnClickListener: OnClickListener? = onChangeFareAction?.let { action ->
            OnClickListener { action(bookingOverviewWidgetModel) }
        }

        return createCustomisationItemView(changeFareViewModel, changeFareOnClickListener, changeFareOnClickListener)
    }

    fun createCustomisationView(bookingOverviewWidgetModel: BookingOverviewWidgetModel,
                                customisationViewModel: BookingOverviewCustomisationViewModel): View {
        // Row and button each get their own callback, but both receive the same pair of models.
        val onItemClickListener: OnClickListener? = onChangeCustomizationItemAction?.let { action ->
            OnClickListener { action(bookingOverviewWidgetModel, customisationViewModel) }
        }

        val onButtonClickListener: OnClickListener? = onChangeCustomizationButtonAction?.let { action ->
            OnClickListener { action(bookingOverviewWidgetModel,
                    customisationViewModel) }
        }

        return createCustomisationItemView(customisationViewModel, onItemClickListener, onButtonClickListener)
    }

    /**
     * Shared by the change-fare and customisation paths; it wires the two listeners onto the row
     * and its button and fills the four labels.
     */
    fun createCustomisationItemView(customisationViewModel: BookingOverviewCustomisationViewModel,
                                    itemClickListener: OnClickListener?,
                                    buttonClickListener: OnClickListener?): View {
        val view: View = inflate(context, R.layout.segment_customisation_item, null)
        val titleTextView = view.findViewById<TextView>(R.id.customisation_item_title)
        val valueTextView = view.findViewById<TextView>(R.id.customisation_item_value)
        val optionTextView = view.findViewById<TextView>(R.id.customisation_item_option)
        val buttonTextView = view.findViewById<TextView>(R.id.customisation_item_button)

        titleTextView.bind(customisationViewModel.labelTitle)
        valueTextView.bind(customisationViewModel.labelValue)
        optionTextView.bind(customisationViewModel.labelOption)
        buttonTextView.bind(customisationViewModel.labelButton)

        buttonTextView.setOnClickListener(buttonClickListener)
        view.setOnClickListener(itemClickListener)

        return view
    }

    /**
     * A null label hides its TextView, while an empty string still leaves it visible with no text.
     */
    fun TextView.bind(text: String?) {
        setVisible(text != null)
        setText(text)
    }

    /**
     * For example, zero rows or two rows get the small bottom padding, while a single row keeps
     * its existing padding; left, top and right padding are always preserved.
     */
    fun setFareDetailsBottomPaddingIfNeeded(fareDetailsContainer: ViewGroup) {
        // Bottom padding is applied unless the container holds exactly one child
        if (fareDetailsContainer.childCount != 1) {
            fareDetailsContainer.setPadding(
                    fareDetailsContainer.paddingLeft,
                    fareDetailsContainer.paddingTop,
                    fareDetailsContainer.paddingRight,
                    fareDetailsContainer.context.resources.getDimensionPixelOffset(R.dimen.size_small)
            )
        }
    }
}
