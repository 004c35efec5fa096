/*
 * Shows a bottom sheet for choosing how many adult and youth passengers travel, forwarding every
 * tap to a PassengersCallback and drawing whatever state the caller pushes back through the two
 * render overloads. configureViews wires the selectors, lists, confirm button and FAQ link once
 * when the dialog is created. A Ready render re-enables confirming, clears all warnings, redraws
 * the title and lists, and shows the sheet if it is hidden. A Warning render only turns one thing
 * on, so warnings pile up until the next Ready render.
 */
package fenrivik.feature.search.passengers.presentation.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenrivik.extension.setVisible
import fenrivik.feature.search.passengers.R
import fenrivik.feature.search.passengers.presentation.Passenger
import fenrivik.feature.search.passengers.presentation.PassengersUiModel
import fenrivik.feature.search.passengers.presentation.adapter.PassengersListAdapter
import fenrivik.feature.search.passengers.presentation.adapter.createAdultsAdapter
import fenrivik.feature.search.passengers.presentation.adapter.createYouthAdapter
import fenrivik.feature.search.passengers.presentation.misc.createFaqSpannable
import fenrivik.feature.search.passengers.presentation.selector.NumberSelectorView
import fenrivik.widget.bottomsheet.ScrollableBottomSheetDialog

class PassengersBottomSheet(
    context: Context,
    private val callback: PassengersCallback
) : ScrollableBottomSheetDialog(
    context,
    layoutId = R.layout.view_passengers_sheet_content,
    headerLayoutId = R.layout.view_passengers_sheet_header,
    footerLayoutId = R.layout.view_passengers_sheet_footer
) {

    /**
     * Each view is looked up once on first access and cached; a missing id yields null, and every
     * use below is null-safe.
     */
    val title: TextView? by lazy { findViewById<TextView>(R.id.passengers_title) }
    val button: Button? by lazy { findViewById<Button>(R.id.passengers_confirm) }
    val youthList: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.youth_list) }
    val adultsList: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.adults_list) }
    val youthSelector: NumberSelectorView? by lazy { findViewById<NumberSelectorView>(R.id.youth_selector) }
    val adultsSelector: NumberSelectorView? by lazy { findViewById<NumberSelectorView>(R.id.adults_selector) }
    val cardWarning: View? by lazy { findViewById<View>(R.id.discount_warning) }
    val youthWarning: TextView? by lazy { findViewById<TextView>(R.id.youth_warning) }
    val maxWarning: View? by lazy { findViewById<View>(R.id.max_warning) }

    val youthAdapter: PassengersListAdapter<Passenger.Youth> by lazy { createYouthAdapter(context, callback::onClickYouth) }
    val adultsAdapter: PassengersListAdapter<Passenger.Adult> by lazy { createAdultsAdapter(context, callback::onClickAdult) }

    val stringYouthMessage: String by lazy { context.getString(R.string.age_selection_info) }

    init {
        setDismissWithAnimation(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureViews()
    }

    /**
     * Each case only shows one warning or disables the button; nothing here hides or re-enables,
     * which is left to the Ready render.
     */
    fun render(model: PassengersUiModel.Warning) {
        when (model) {
            PassengersUiModel.Warning.UseSameDiscountTypes -> {
                cardWarning?.setVisible(true)
            }
            PassengersUiModel.Warning.YouthSelected -> {
                youthWarning?.setVisible(true)
            }
            PassengersUiModel.Warning.DisableAction -> {
                button?.isEnabled = false
            }
            PassengersUiModel.Warning.MaxAmount -> {
                maxWarning?.setVisible(true)
            }
        }
    }

    fun render(model: PassengersUiModel.Ready) {
        // The button and warnings are reset before drawing, so a Ready model undoes every effect
        // of earlier Warning renders.
        button?.isEnabled = true
        hideWarnings()
        renderCount(model.total)
        renderPassengers(model)
        // The sheet is shown only after its content is set, and only once while it stays open.
        if (!isShowing) show()
    }

    fun configureViews() {
        adultsSelector?.run {
            header = context.getString(R.string.travellers_view_header_adults)
            subHeader = context.getString(R.string.travellers_view_adult_age_range)
            onInc = { callback.onAddAdult() }
            onDec = { callback.onRemoveAdult() }
        }

        youthSelector?.run {
            header = context.getString(R.string.travellers_view_header_youth)
            subHeader = context.getString(R.string.travellers_view_youth_age_range)
            onInc = { callback.onAddYouth() }
            onDec = { callback.onRemoveYouth() }
        }

        adultsList?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = adultsAdapter
        }

        youthList?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = youthAdapter
        }

        button?.setOnClickListener { callback.onConfirm() }

        // LinkMovementMethod lets the clickable span receive taps; if createFaqSpannable returns
        // null, the plain message is shown instead.
        youthWarning?.run {
            movementMethod = LinkMovementMethod.getInstance()
            text = createFaqSpannable(
                context,
                stringYouthMessage,
                callback::onFaqClicked
            ) ?: stringYouthMessage
        }
    }

    fun renderPassengers(ready: PassengersUiModel.Ready) {
        // Ready is destructured in component order as adults, youth and total.
        val (adults, youth, total) = ready

        adultsSelector?.run {
            number = adults.size
            // Caps the party at five: at a total of 5 neither selector can add.
            canAdd = total < 5
            // Keeps at least one passenger: with 1 adult, 0 youth and a total of 1, neither
            // selector can remove.
            canRemove = adults.isNotEmpty() && total > 1
        }

        youthSelector?.run {
            number = youth.size
            canAdd = total < 5
            canRemove = youth.isNotEmpty() && total > 1
        }

        adultsAdapter.submitList(adults)
        youthAdapter.submitList(youth)
    }

    @SuppressLint("SetTextI18n")
    fun renderCount(count: Int) {
        // Only counts above one are plural, so 0 and 1 both use the singular string; 3 gives "3 "
        // followed by the plural string.
        val quantifier = if (count > 1) R.string.travellers_view_multiple_travellers
        else R.string.travellers_view_single_traveller
        title?.text = "$count ${context.getString(quantifier)}"
    }

    fun hideWarnings() {
        arrayOf(cardWarning, youthWarning, maxWarning).forEach {
            it?.setVisible(false)
        }
    }

}
