/*
 * Bottom sheet for picking extra luggage options, reusing the shared multi-select sheet with its
 * own header text.
 */
package fenrivik.feature.booking.overview.presentation

import android.content.Context
import fenrivik.feature.booking.overview.R
import fenrivik.widget.booking.preferences.multiselectoption.MultiSelectOptionBottomSheet

internal class AdditionalLuggageBottomSheet(context: Context) :
    MultiSelectOptionBottomSheet(context) {
    override val headerTextResId: Int
        get() = R.string.booking_overview_one_additional_luggage

    /**
     * A var starting at null, so unlike the fixed header it can be reassigned after construction.
     */
    override var disclaimerTextResId: Int? = null
}
