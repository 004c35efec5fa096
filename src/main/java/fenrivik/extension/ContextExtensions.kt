/*
 * Exposes NotificationManagerCompat.from(this) as a property on any Context.
 */
package fenrivik.extension

import android.content.Context
import androidx.core.app.NotificationManagerCompat

val Context.notificationManagerCompat: NotificationManagerCompat
    get() = NotificationManagerCompat.from(this)
