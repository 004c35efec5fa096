/*
 * Bottom sheet that lets the user pick seat preferences for a fare and returns an updated fare
 * through a callback. show stores the fare and calls render, which splits the fare's
 * customisations into the reservation flag and the multi-select preferences, copies each option
 * into seatPreferencesMap and builds one radio group per option. Tapping a row updates the map and
 * may mark the sheet as changed; the select button then builds a new fare from the map. show must
 * run first, because the lateinit fields are set only there.
 */
package fenrivik.widget.booking.preferences.changeseats

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import fenrivik.extension.kotlin.toPrice
import fenrivik.model.CustomisationsModel
import fenrivik.model.CustomisationsModel.Bool
import fenrivik.model.CustomisationsModel.MultiSelect
import fenrivik.model.FareModel
import fenrivik.model.MultiSelectOptionModel
import fenrivik.widget.bottomsheet.ScrollableBottomSheetDialog

class ChangeSeatsBottomSheet(
        context: Context
) : ScrollableBottomSheetDialog(
        context,
        layoutId = R.layout.view_change_seats_content,
        headerLayoutId = R.layout.view_change_seats_header,
        footerLayoutId = R.layout.view_change_seats_footer
) {
    private val buttonSelect: Button by lazy { findViewById<Button>(R.id.change_seats_button_select)!! }
    private val contentContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.change_seats_content_container)!! }

    private lateinit var seatReservation: CustomisationsModel.Bool
    private lateinit var seatPreferences: CustomisationsModel.MultiSelect
    private var canSeatsBeUpdated = false
    private lateinit var selectedFare: FareModel
    private var seatPreferencesMap: MutableMap<String, MultiSelectOptionModel> = mutableMapOf()

    /**
     * The callback fires only when the seat is not yet reserved or an option changed; the sheet is
     * dismissed on every press either way.
     */
    fun show(selectedFare: FareModel, onChangeSeatPreferencesAction: (FareModel) -> Unit) {
        this.selectedFare = selectedFare
        render(selectedFare)
        show()
        buttonSelect.setOnClickListener {
            if (canSeatsBeUpdated) {
                val updatedSelectedFare = updatedSelectedFare
                onChangeSeatPreferencesAction(updatedSelectedFare)
            }

            dismiss()
        }
    }

    private fun render(model: FareModel) {
        contentContainer.removeAllViews()
        // Every Bool becomes the reservation and every other customisation is cast to MultiSelect,
        // so the last of each kind wins and any other type throws ClassCastException; a fare
        // lacking either kind leaves a lateinit field unset, which fails at first access.
        model.customisations?.forEach {
            when (it) {
                is Bool -> seatReservation = it
                else -> seatPreferences = it as MultiSelect
            }
        } ?: throw IllegalStateException("selected fare should always contain customisations")
        // An unreserved seat starts as updatable; an already reserved one becomes updatable only
        // after a preference changes.
        canSeatsBeUpdated = !seatReservation.isSelected

        // Cleared first so options from an earlier render do not leak into the rebuilt fare.
        seatPreferencesMap.clear()
        seatPreferences.options.forEach { option ->
            seatPreferencesMap[option.key] = option
            val optionGroup = createSeatPreferenceGroup(option)
            contentContainer.addView(optionGroup)
        }

        val saveButtonText = if (seatReservation.isSelected) {
            context.getString(R.string.passengers_save_edit)
        } else {
            val amount = seatReservation.price.amount.toPrice()
            "${context.getString(R.string.search_choose_for)} $amount ${seatReservation.price.currency.symbol}"
        }
        buttonSelect.text = saveButtonText
    }

    private fun createSeatPreferenceGroup(model: MultiSelectOptionModel): View {
        val view = layoutInflater.inflate(R.layout.view_change_seats_group, null)
        val buttonViewContainer = view.findViewById<ViewGroup>(R.id.change_seats_group_container)
        val titleLabel = view.findViewById<TextView>(R.id.change_seats_group_title)
        // Captured only by this group's rows, so checking one row unchecks the one checked before
        // it, giving a single choice per group.
        var lastCheckedButton: RadioButton? = null

        val isEditable = model.isEditable
        val selectedTitle = model.selectedTitle

        titleLabel.text = model.title

        view.isEnabled = isEditable
        model.titles.forEachIndexed { index, title ->
            val subOptionKey = model.keys[index]
            val isChecked = selectedTitle == title
            val item = createMultiSelectOptionView(model.key, subOptionKey, title, isChecked, isEditable) {
                lastCheckedButton?.isChecked = false
                it.isChecked = true
                lastCheckedButton = it
            }
            buttonViewContainer.addView(item)
        }
        return view
    }

    private fun createMultiSelectOptionView(groupKey: String,
                                            itemKey: String,
                                            title: String,
                                            isChecked: Boolean,
                                            isEnable: Boolean,
                                            selectedButtonAction: (RadioButton) -> Unit): View {
        val view = layoutInflater.inflate(R.layout.view_change_seats_item, null)
                .apply {
                    isEnabled = isEnable
                }
        val button = view.findViewById<RadioButton>(R.id.change_seats_list_item_button)
                .apply {
                    this.isChecked = isChecked
                }
        val titleLabel = view.findViewById<TextView>(R.id.change_seats_list_item_title)
                .apply { text = title }
        // A preselected row registers itself as the group's last checked button, so the user's
        // first tap unchecks it.
        if (isChecked) {
            selectedButtonAction(button)
        }

        view.setOnClickListener {
            updateSelectedValue(groupKey, itemKey)
            selectedButtonAction(button)
        }
        return view
    }

    private fun updateSelectedValue(groupKey: String, itemKey: String) {
        val option = getMultiSelectOption(groupKey)
        val updatedMultiSelect = option.copy(selectedValue = itemKey)
        // Compared with the value already in the map: with "A" stored, tapping "B" sets the flag,
        // and tapping "A" afterwards leaves it set, because only render resets it.
        if (option.selectedValue != itemKey) {
            canSeatsBeUpdated = true
        }
        seatPreferencesMap[groupKey] = updatedMultiSelect
    }

    private fun getMultiSelectOption(groupKey: String) = seatPreferencesMap[groupKey] ?: throw IllegalStateException("all possible options should be fulfilled during the render method")

    private val updatedSelectedFare: FareModel
        get() {
            // mutableMapOf keeps insertion order, and replacing a key keeps its position, so
            // options come back in render order.
            val updatedCustomisations = seatPreferencesMap.values.toList()
            val updatedSelectedPreferences = seatPreferences.let {
                MultiSelect(it.key, it.title, it.requiredCustomisation, updatedCustomisations)
            }
            // The reservation is always marked selected in the returned fare, and the list puts
            // the preferences first.
            val updatedSelectedReservation = seatReservation.copy(isSelected = true)
            return selectedFare.copy(customisations = listOf(updatedSelectedPreferences, updatedSelectedReservation))
        }
}
