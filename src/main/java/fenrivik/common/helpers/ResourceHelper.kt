/*
 * Turns an Android string resource id, checked by the StringRes annotation, into its text.
 */
package fenrivik.common.helpers

import androidx.annotation.StringRes

interface ResourceHelper {
    fun getString(@StringRes resId: Int): String
}
