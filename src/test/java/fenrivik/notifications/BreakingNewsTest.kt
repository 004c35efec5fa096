/*
 * One Robolectric test hands the Firebase messaging service a notification message built from a
 * bundle of gcm.n keys. It then checks the single notification posted: the breaking_news channel,
 * the title, and a content intent that opens the home search URI inside this app's package.
 */
package fenrivik.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import fenrivik.appPackage
import fenrivik.common.FirebaseMessagingServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A breaking-news push shows its notification, whose tap opens the app. */
@RunWith(RobolectricTestRunner::class)
class BreakingNewsTest {

    @Test
    fun aPushShowsOnTheBreakingNewsChannelAndItsTapOpensTheApp() {
        val push = Bundle().apply {
            // In Firebase messaging, gcm.n.e set to "1" marks the message as a notification, so
            // the title and body keys are read as its notification fields.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Strike on Monday")
            putString("gcm.n.body", "Check your trips")
        }

        Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get().onMessageReceived(RemoteMessage(push))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification was posted or if more than one was.
        val news = shadowOf(manager).allNotifications.single()
        assertEquals("breaking_news", news.channelId)
        assertEquals("Strike on Monday", shadowOf(news).contentTitle)
        val tap = shadowOf(news.contentIntent).savedIntent
        assertEquals("fenrivik://home/search", tap.data.toString())
        assertEquals(appPackage, tap.`package`)
    }
}
