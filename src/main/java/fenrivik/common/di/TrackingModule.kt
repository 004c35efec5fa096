/*
 * Assembles the tracker groups. debugTracker is created lazily, once per module instance, and both
 * groups share it.
 */
package fenrivik.common.di

import android.content.Context

import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackerGroup
import fenrivik.tracking.adjust.AdjustTracker
import fenrivik.tracking.debug.DebugTracker
import fenrivik.tracking.zenvoto.ZenvotoTracker
import fenrivik.tracking.firebase.FirebaseTracker
import fenrivik.tracking.snowplow.SnowplowTracker

class TrackingModule {

    val debugTracker: DebugTracker by lazy { DebugTracker(false) }

    /**
     * The zenvoto flag is passed as a lambda, so it is evaluated whenever the tracker calls it
     * rather than fixed when the group is built.
     */
    fun provideTracker(context: Context, remoteConfig: RemoteConfig): Tracker =
        TrackerGroup(listOf(
            FirebaseTracker(context),
            AdjustTracker(context),
            debugTracker,
            ZenvotoTracker(
                { remoteConfig.getBoolean("flag_mobile_engagement_zenvoto_enabled") }
            )
        ))

    fun provideTagTracker(context: Context): Tracker = TrackerGroup(
        listOf(
            SnowplowTracker(context),
            debugTracker
        )
    )
}
