/*
 * The contract for spinner entries: they only supply a label's string resource id.
 */
package fenrivik.feature.search.results.presentation.widget

import androidx.annotation.StringRes

interface SpinnerItem {
    @get:StringRes
    val displayLabelRes: Int
}
