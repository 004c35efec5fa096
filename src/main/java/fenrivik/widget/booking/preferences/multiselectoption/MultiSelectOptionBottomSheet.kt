/*
 * Shows a bottom sheet where the user picks one value for each option group of a fare's
 * multi-select customisation, then returns a copy of the fare with those picks. show stores the
 * fare, renders it, displays the dialog and wires the select button. render must run first,
 * because it fills the lateinit customisation fields and groupPreferencesMap, and both option
 * clicks and the final copy read them. Each option click replaces that group's entry in the map.
 * Subclasses supply only the header text and the optional disclaimer text.
 */
package fenrivik.widget.booking.preferences.multiselectoption

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import fenrivik.extension.setVisible
import fenrivik.extension.toFormattedPrice
import fenrivik.model.CustomisationsModel.Bool
import fenrivik.model.CustomisationsModel.MultiSelect
import fenrivik.model.FareModel
import fenrivik.model.MultiSelectOptionModel
import fenrivik.widget.bottomsheet.ScrollableBottomSheetDialog

abstract class MultiSelectOptionBottomSheet(context: Context) : ScrollableBottomSheetDialog(
        context,
        R.layout.view_multi_select_option_content,
        R.layout.view_multi_select_option_header,
        R.layout.view_multi_select_option_footer
) {

    abstract val headerTextResId: Int

    abstract val disclaimerTextResId: Int?

    private val buttonSelect: Button by lazy {
        findViewById<Button>(R.id.multi_select_option_button_select)!!
    }

    private val contentContainer: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.multi_select_option_content_container)!!
    }

    private val headerText: TextView by lazy {
        findViewById<TextView>(R.id.multi_select_option_header_text)!!
    }

    private val disclaimerText: TextView by lazy {
        findViewById<TextView>(R.id.multi_select_option_disclaimer_text)!!
    }

    /**
     * Holds the current selection for each group key and is rebuilt on every render. Because
     * mutableMapOf keeps insertion order, its values keep the options' original order when they
     * are written back into the fare.
     */
    private val groupPreferencesMap = mutableMapOf<String, MultiSelectOptionModel>()

    private lateinit var selectedFare: FareModel

    private lateinit var customisation: Bool

    private lateinit var customisationPreferences: MultiSelect

    /**
     * Starts true when the Bool customisation was not yet selected, and becomes true once a click
     * picks a value different from the stored one. It stays true even if the user later picks the
     * original value again.
     */
    private var canPreferencesBeUpdated = false

    fun show(selectedFare: FareModel, onChangePreferencesAction: (FareModel) -> Unit) {
        this.selectedFare = selectedFare

        render(selectedFare)

        show()

        // The callback is skipped when nothing can have changed, but the dialog is dismissed
        // either way.
        buttonSelect.setOnClickListener {
            if (canPreferencesBeUpdated) {
                onChangePreferencesAction.invoke(getUpdatedSelectedFare())
            }

            dismiss()
        }
    }

    private fun render(model: FareModel) {
        contentContainer.removeAllViews()

        val fareCustomisations = model.customisations ?: error("selected fare should always contain customisations")

        // Each Bool entry becomes customisation and every other entry is cast to MultiSelect. When
        // there are several of one kind, the last one wins.
        fareCustomisations.forEach {
            when(it) {
                is Bool -> customisation = it
                else -> customisationPreferences = it as MultiSelect
            }
        }

        canPreferencesBeUpdated = !customisation.isSelected
        groupPreferencesMap.clear()

        customisationPreferences.options.forEach {
            groupPreferencesMap[it.key] = it

            val customisationPreferenceGroup = createCustomisationPreferenceGroup(it)

            contentContainer.addView(customisationPreferenceGroup)
        }

        // An already selected customisation shows the save-edit label. Otherwise the label is the
        // choose-for text followed by the formatted customisation price.
        buttonSelect.text = if (customisation.isSelected) context.getString(R.string.passengers_save_edit)
        else String.format("%s %s", context.getString(R.string.search_choose_for), customisation.price.toFormattedPrice())

        headerText.setText(headerTextResId)

        val disclaimerResId = disclaimerTextResId
        // A null disclaimer resource hides the view instead of setting text.
        if(disclaimerResId != null)
            disclaimerText.setText(disclaimerResId)
        else
            disclaimerText.setVisible(false)
    }

    private fun createCustomisationPreferenceGroup(model: MultiSelectOptionModel): View {
        val view = layoutInflater.inflate(R.layout.view_multi_select_option_group, null)

        val titleView = view.findViewById<TextView>(R.id.change_seats_group_title)
        val groupContainer = view.findViewById<ViewGroup>(R.id.change_seats_group_container)

        // Tracks the checked button of this group so that a new pick can uncheck it. Every
        // option's callback in the group captures it.
        var lastSelectedButton: RadioButton? = null
        with(model) {
            val isGroupEnable = isEditable
            val selectedTitle = selectedTitle
            titleView.text = title

            view.isEnabled = isGroupEnable

            titles.forEachIndexed { index, title ->
                val value = keys[index]
                val isChecked = selectedTitle == title

                // Only one radio button of the group stays checked
                val option = createMultiSelectOptionView(key, value, title, isChecked, isGroupEnable) {
                    lastSelectedButton?.isChecked = false
                    it.isChecked = true
                    lastSelectedButton = it
                }
                groupContainer.addView(option)
            }
        }

        return view
    }

    private fun createMultiSelectOptionView(groupKey: String,
                                            itemKey: String,
                                            title: String,
                                            isChecked: Boolean,
                                            isEnabled: Boolean,
                                            onSelectedChanged: (RadioButton) -> Unit): View {
        val view = layoutInflater.inflate(R.layout.layout_list_item_with_radio, null)

        val button = view.findViewById<RadioButton>(R.id.list_item_radio)
        val titleView = view.findViewById<TextView>(R.id.list_item_title)
        val subtitleView = view.findViewById<TextView>(R.id.list_item_subtitle)

        view.isEnabled = isEnabled
        button.isChecked = isChecked
        titleView.text = title
        subtitleView.setVisible(false)

        // Registers the initially checked button as the group's last selection, so the first click
        // on another option unchecks it.
        if (isChecked) {
            onSelectedChanged.invoke(button)
        }

        view.setOnClickListener {
            // Stores the new value under the group key before the radio state changes.
            updateSelectedValue(groupKey, itemKey)
            onSelectedChanged.invoke(button)
        }

        return view
    }

    private fun updateSelectedValue(groupKey: String, selectedValue: String) {
        val multiSelectOption = getMultiSelectOption(groupKey)
        val updatedService = multiSelectOption.copy(selectedValue = selectedValue)
        val selectedServiceKeyBefore = multiSelectOption.selectedValue

        // The comparison is against the stored value, so clicking the option that is already
        // selected does not enable the update.
        if (selectedServiceKeyBefore != selectedValue) {
            canPreferencesBeUpdated = true
        }

        groupPreferencesMap[groupKey] = updatedService
    }

    private fun getMultiSelectOption(groupKey: String): MultiSelectOptionModel {
        return groupPreferencesMap[groupKey] ?: error("all possible options should be fulfilled during the render method")
    }

    private fun getUpdatedSelectedFare(): FareModel {
        // Rebuilds the MultiSelect with the edited options and marks the Bool customisation as
        // selected. The returned fare's customisation list holds exactly these two entries, with
        // the MultiSelect first.
        val multiSelectOptionModels = groupPreferencesMap.values.toList()

        val updatedCustomisationPreference = MultiSelect(customisationPreferences.key,
                customisationPreferences.title,
                customisationPreferences.requiredCustomisation,
                multiSelectOptionModels)

        val updatedCustomisation = customisation.copy(isSelected = true)

        return selectedFare.copy(customisations = listOf(updatedCustomisationPreference, updatedCustomisation))
    }
}
