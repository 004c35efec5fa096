/*
 * Sends screen views and events to Snowplow when the platform set includes SNOWPLOW. Each instance
 * builds its own Snowplow tracker at construction. That tracker uses an HTTPS emitter and the
 * mobile platform, with mobile context on, and session, geolocation, lifecycle, crash tracking and
 * logging off. Views become ScreenView events named from the "screen_name" attribute. Other events
 * become self-describing events carrying the whole attribute map, and may first set the user id on
 * the tracker's subject.
 */
package fenrivik.tracking.snowplow

import android.content.Context

import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity
import com.snowplowanalytics.snowplow.tracker.events.ScreenView
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel

import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackerPlatform
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class SnowplowTracker(private val context: Context) : Tracker {

    private val snowplow =
        com.snowplowanalytics.snowplow.tracker.Tracker.init(
            com.snowplowanalytics.snowplow.tracker.Tracker.TrackerBuilder(
                Emitter.EmitterBuilder("tracking.example", context)
                    .security(RequestSecurity.HTTPS)
                    .build(),
                "fenrivik-android",
                "SNOWPLOW_APP_ID",
                context
            )
                .level(LogLevel.OFF)
                .subject(
                    Subject.SubjectBuilder()
                        .context(context)
                        .build()
                )
                .platform(DevicePlatforms.Mobile)
                .sessionContext(false)
                .mobileContext(true)
                .geoLocationContext(false)
                .lifecycleEvents(false)
                .applicationCrash(false)
                .build()
        )

    override fun trackView(view: TrackingView, attributes: Map<String, Any?>?) {
        // Views with a null attribute map are dropped even for SNOWPLOW. A missing or null
        // "screen_name" gives an empty name. A non-String value such as an Int makes the cast
        // throw ClassCastException.
        if (view.platforms.contains(TrackerPlatform.SNOWPLOW) && attributes != null) {
            snowplow.track(ScreenView.builder()
                    .name(attributes["screen_name"] as String? ?: "")
                    .build())
        }
    }

    override fun trackEvent(event: TrackingEvent, attributes: Map<String, Any?>?) {
        if (event.platforms.contains(TrackerPlatform.SNOWPLOW)) {
            // The schema is "." and the data is the attribute map as given, which may be null.
            val eventAttributes = SelfDescribingJson(".", attributes)
            val describing = SelfDescribing
                    .builder()
                    .eventData(eventAttributes)
                    .build()

            // Use the booker's email hash as the user id
            (attributes?.get("booker_email_md5") as String?).takeIf { !it.isNullOrEmpty() }?.let {
                // The id is stored on the tracker's subject and is not cleared here, so later
                // events keep it. When the hash is null or empty, the previously set id stays in
                // place.
                snowplow.subject.setUserId(it)
            }

            // Tracking comes after setUserId, so this event already carries the new id.
            snowplow.track(describing)
        }
    }
}
