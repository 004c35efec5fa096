/*
 * Reports whether any installed activity can handle this intent.
 */
package fenrivik.extension

import android.content.Context
import android.content.Intent

fun Intent.isResolvable(context: Context): Boolean =
        resolveActivity(context.packageManager) != null
