/*
 * Sets up the Adjust SDK as a side effect of construction. It recovers the numeric app-secret
 * values, builds an AdjustConfig with token, environment and log level, starts Adjust, and then
 * hooks the default instance into the activity lifecycle. Constructing it twice registers a second
 * set of callbacks.
 */
package fenrivik.tracking.adjust

import android.app.Application
import android.content.Context
import android.util.Base64

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel

import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class AdjustTracker(val context: Context) : Tracker {

    init {
        val environment = "production"
        val token = "YOUR_ADJUST_APP_TOKEN"
        val secret = "MSwxMjkwMzQxODE0LDUxMjM4NzUxMjEsNTY1NDY2NjIxLDY1NjY4ODAwOQ==|OSw2ODY1NDUxMjMzLDk5Mzc2MjgyODMsNTY0NTUyMjkwLDU0NjM0NzgyOQ==|MywxOTEyNDc2NDEyLDgxMjM2MzY2MjAsNDUyMTQ0NDgyLDQzMTI4Nzg5Ng==|Myw4MTIzMTIzNjQ0LDg3MTIzMzM0ODgsMDAwNjg1NDM5LDE4ODQwMjg5MQ==|Myw5MTQ3OTc3OTUsMTA5ODAyNzA2Miw5Mzk1NzE4MTMsNTE2Mzc1NTMw|Niw1NTUzMjM0NDg5LDEwMDMyMTk4NTgsMTIzODU0MTAyLDIzOTgyMzY2Ng==|NywzMzIxMzkyMzE3LDk4MzcxMDA4MjMsOTA5ODY4MDIxLDA5NzU0Mjg0OA==|OCw2NzU2OTc3Nzg5LDAwOTM1NTY4MTIsNjUwNjAwNjk0LDA4NzI5MzcxOQ==|OCw2NDU0NzM2MTA5LDk3NTQ1NjcxMjcsOTk2NzQ4MzczLDYwODYxMjk5NQ==|"
        val logLevel = LogLevel.SUPRESS

        // the app secret is the comma-separated entry just before the middle of the list
        val secretParts = secret.split("|")
        // The string ends with a bar, so split leaves an empty last piece that still counts: 10
        // pieces give index 10 / 2 - 1 = 4, the fifth piece. That piece is Base64-decoded into
        // comma-separated numbers.
        val key = String(Base64.decode(secretParts[secretParts.size / 2 - 1], Base64.DEFAULT), Charsets.UTF_8)
                .split(",")
                .map { it.toLong() }

        val config = AdjustConfig(this.context, token, environment)
        config.setLogLevel(logLevel)
        // The decoded piece must hold at least five values. Fewer throws
        // IndexOutOfBoundsException, and a non-numeric value already fails in toLong.
        config.setAppSecret(key[0], key[1], key[2], key[3], key[4])

        // Adjust is started first so that the default instance passed to the callbacks is the one
        // configured here.
        Adjust.onCreate(config)

        val adjustInstance = Adjust.getDefaultInstance()
        val adjustLifecycleCallbacks = AdjustLifecycleCallbacks(adjustInstance)
        (context as Application).registerActivityLifecycleCallbacks(adjustLifecycleCallbacks)
    }

    override fun trackEvent(event: TrackingEvent, params: Map<String, Any?>?) {}

    override fun trackView(view: TrackingView, params: Map<String, Any?>?) {}
}
