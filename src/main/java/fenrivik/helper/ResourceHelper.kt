/*
 * Abstracts looking up localized strings by Android string resource id.
 */
package fenrivik.helper

import androidx.annotation.StringRes

interface ResourceHelper {
    fun getString(@StringRes id: Int): String
}
