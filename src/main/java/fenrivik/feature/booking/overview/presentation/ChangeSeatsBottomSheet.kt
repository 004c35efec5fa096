/*
 * Bottom sheet for seat preferences, reusing the shared multi-select sheet with a seat header and
 * a disclaimer; unlike the luggage sheet, both values are read-only getters.
 */
package fenrivik.feature.booking.overview.presentation

import android.content.Context
import fenrivik.feature.booking.overview.R
import fenrivik.widget.booking.preferences.multiselectoption.MultiSelectOptionBottomSheet

internal class ChangeSeatsBottomSheet(context: Context) :
    MultiSelectOptionBottomSheet(context) {
    override val headerTextResId: Int
        get() = R.string.customisation_options_seat_preferences_header_text

    override val disclaimerTextResId: Int?
        get() = R.string.customisation_preference_disclaimer
}
