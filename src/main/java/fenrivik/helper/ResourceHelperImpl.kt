/*
 * Resolves string resource IDs through the application Context.
 */
package fenrivik.helper

import android.content.Context

import fenrivik.common.helpers.ResourceHelper

class ResourceHelperImpl(private val applicationContext: Context) : ResourceHelper {
    override fun getString(resId: Int): String = applicationContext.getString(resId)
}
