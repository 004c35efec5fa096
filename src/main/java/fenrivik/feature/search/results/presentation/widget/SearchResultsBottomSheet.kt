/*
 * Shows a bottom sheet with the details of one search result and lets the user select it or share
 * it. show opens the dialog and then calls render, which fills the title, a subtitle of changes
 * and duration, the itinerary widget and the select button from the model. Views and strings are
 * looked up lazily on first use and then cached for the sheet's lifetime. The select button
 * dismisses the sheet before it runs the caller's action.
 */
package fenrivik.feature.search.results.presentation.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import fenrivik.extension.setVisible
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.extension.toFormattedPrice
import fenrivik.feature.search.results.R
import fenrivik.model.SearchResultModel
import fenrivik.widget.bottomsheet.ScrollableBottomSheetDialog
import fenrivik.widget.itinerary.ItineraryWidget

class SearchResultsBottomSheet(context: Context) : ScrollableBottomSheetDialog(context, R.layout.bottomsheet_result_content, R.layout.bottomsheet_result_header, R.layout.bottomsheet_result_footer) {
    /**
     * Found on first access and then cached; the !! throws if the id is not in the sheet's
     * inflated layouts.
     */
    val labelTitle: TextView by lazy { findViewById<TextView>(R.id.selected_search_result_title)!! }
    val labelSubtitle: TextView by lazy { findViewById<TextView>(R.id.selected_search_result_subtitle)!! }
    val widgetItinerary: ItineraryWidget by lazy { findViewById<ItineraryWidget>(R.id.selected_search_result_itinerary)!! }
    val btnSelect: Button by lazy { findViewById<Button>(R.id.selected_search_result_select)!! }
    val iconShare: View by lazy { findViewById<View>(R.id.selected_search_result_share)!! }

    val textHours: String by lazy { context.resources.getString(R.string.general_hours_abbreviation) }
    val textMinutes: String by lazy { context.resources.getString(R.string.general_minute_abbreviation) }

    val textChangesDirect: String by lazy { context.resources.getString(R.string.general_direct_connection_text) }
    val textChangesMultiple: String by lazy { context.resources.getString(R.string.changeovers_multiple) }
    val textChangesSingle: String by lazy { context.resources.getString(R.string.changeovers_single) }


    val textChooseFor: String by lazy { context.resources.getString(R.string.search_choose_for) }

    /**
     * Shows the dialog first, so the lazy view lookups in render run only after show() has been
     * called.
     */
    fun show(model: SearchResultModel, selectAction: () -> Unit, shareAction: () -> Unit, showShare: Boolean) {
        show()
        render(model, selectAction, shareAction, showShare)
    }

    fun render(model: SearchResultModel, selectAction: () -> Unit, shareAction: () -> Unit, showShare: Boolean) {
        labelTitle.text = "${model.departureName} - ${model.arrivalName}"
        // Zero changes gives the direct-connection text on its own; otherwise the count comes
        // first, so 2 gives "2 " followed by the multiple-changes text.
        val changes = when (model.changeOvers) {
            0 -> textChangesDirect
            1 -> "%d %s".format(model.changeOvers, textChangesSingle)
            else -> "%d %s".format(model.changeOvers, textChangesMultiple)
        }
        val hours = model.duration.toHoursAndMinutes(textHours, textMinutes, false)
        labelSubtitle.text = "$changes - $hours"
        widgetItinerary.render(model.sortedSegments.toTypedArray())
        btnSelect.text = "$textChooseFor ${model.cheapestPrice.toFormattedPrice()}"

        // The sheet is dismissed before selectAction runs, so the action starts with the sheet
        // already closing.
        btnSelect.setOnClickListener {
            dismiss()
            selectAction()
        }

        iconShare.setVisible(showShare)
        // A click listener is attached only when the icon is shown.
        if (showShare) iconShare.setOnClickListener { shareAction() }
    }
}
