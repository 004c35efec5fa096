/*
 * Shows the discount choice for one passenger as a dialog and hands the chosen ids back to the
 * calling screen as the activity result. onCreate attaches the presenter and sends Load with the
 * id sets read from the intent, and render builds the dialog with a "none" row plus one
 * DiscountGroupWidget per group. Closing the dialog sends Confirm. When the presenter then routes
 * NavigationBack, route collects each widget's selectedId into the result and finishes.
 */
package fenrivik.feature.search.discount.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import fenrivik.applicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.components.A2BListItemWithRadioButton
import fenrivik.extension.dismissDelayed
import fenrivik.feature.search.discount.R
import fenrivik.feature.search.discount.di.DaggerDiscountComponent
import fenrivik.feature.search.discount.di.DiscountModule
import fenrivik.feature.search.discount.presentation.widget.DiscountGroupWidget
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

import java.util.LinkedList

class DiscountView : AppCompatActivity(), View<DiscountUiModel> {

    /**
     * Kept so that route can read each group's selection and the none row can clear every group.
     * render appends to it and nothing removes entries.
     */
    private val discountWidgets = LinkedList<DiscountGroupWidget>()
    /**
     * Held so that onDestroy can dismiss a dialog that is still on screen.
     */
    private var shownDialog: AlertDialog? = null

    /**
     * Read on first access, and throws IllegalStateException when the extra is absent. It is sent
     * back unchanged in the result.
     */
    val passengerId: String by lazy {
        intent.getStringExtra("passenger_id") ?: throw IllegalStateException("Expected passengerId")
    }
    /**
     * The arrays from the intent become sets, so duplicate ids collapse into one. A missing extra
     * throws on first access, which happens in onCreate.
     */
    val discountIdsSelectedByOthers: Set<String> by lazy {
        intent.getStringArrayExtra("discounts_ids_selected_by_others_travellers")?.toSet()
            ?: throw IllegalStateException("Expected discountIds")
    }
    val discountIdsSelectedByCurrent: Set<String> by lazy {
        intent.getStringArrayExtra("discounts_ids_selected_by_current_travellers")?.toSet()
            ?: throw IllegalStateException("Expected discountIds")
    }

    val tracker: Tracker by lazy { applicationComponent.tracker() }
    /**
     * Built on first use, which is the onAttach call in onCreate.
     */
    val presenter: Presenter<DiscountUiEvent, DiscountUiModel> by lazy {
        DaggerDiscountComponent.builder()
            .applicationComponent(applicationComponent)
            .discountModule(DiscountModule())
            .build()
            .presenter()
    }

    override fun route(route: Route) {
        when (route) {
            is Route.NavigationBack -> {
                // A group with nothing picked gives null and is dropped. So the array holds at
                // most one id per group, and it is empty when no discount was picked.
                val selectedIds = discountWidgets.mapNotNull { it.selectedId }.toTypedArray()
                setResult(
                    RESULT_OK, Intent()
                        .putExtra("passenger_id", passengerId)
                        .putExtra("discounts_ids_selected_by_current_travellers", selectedIds)
                )
                finish()
                // Called after finish so that the closing activity uses the no_animation resource
                // for both directions.
                overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackView(TrackingView.DISCOUNTS)

        // Attach comes before Load so that the presenter has a view to render into.
        presenter.onAttach(this)
        presenter.onUiEvent(DiscountUiEvent.Load(discountIdsSelectedByCurrent, discountIdsSelectedByOthers))
    }

    override fun onDestroy() {
        // The listener is removed first. Otherwise this dismiss would send Confirm to the
        // presenter while the activity is being destroyed.
        shownDialog?.setOnDismissListener(null)
        shownDialog?.dismiss()
        shownDialog = null
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: DiscountUiModel) {
        val containerView = LayoutInflater.from(this).inflate(R.layout.view_discount, null)
        val discountsContainer = containerView.findViewById<ViewGroup>(R.id.discount_container)
        val noneSelectedItem = containerView.findViewById<A2BListItemWithRadioButton>(R.id.discount_no_selection)
        // lateinit because the row listeners below capture the dialog before it is created at the
        // end. They only run on user taps after show.
        lateinit var dialog: AlertDialog

        noneSelectedItem.title = getString(R.string.passenger_settings_no_cards)
        noneSelectedItem.subtitle = null
        noneSelectedItem.isChecked = model.noneSelected
        // Only a check clears the groups; unchecking does nothing here.
        noneSelectedItem.listener = { checked ->
            if (checked) {
                discountWidgets.forEach { it.onUiEvent(DiscountUiEvent.NoneSelected) }
                dialog.dismissDelayed()
            }
        }

        model.groups.forEach { data ->
            val discountWidget = DiscountGroupWidget(this)
            discountWidget.render(data)
            // Picking any discount unchecks the none row, logs the event and closes the dialog
            // after a delay.
            discountWidget.onDiscountSelected = {
                noneSelectedItem.isChecked = false
                tracker.trackEvent(TrackingEvent.PASSENGER_CARD_SELECTED)
                dialog.dismissDelayed()
            }
            discountsContainer.addView(discountWidget)
            discountWidgets += discountWidget
        }

        dialog = AlertDialog.Builder(this)
            .setView(containerView)
            .setOnDismissListener { presenter.onUiEvent(DiscountUiEvent.Confirm) }
            .create()
        dialog.show()
        shownDialog = dialog
    }
}
