package fenrivik

import android.app.NotificationManager
import android.content.Context
import fenrivik.common.di.DaggerApplicationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun startBuildsTheGraphRegistersChannelsAndLoadsPassengers() {
        val app = RuntimeEnvironment.getApplication() as Application

        assertTrue(Application.applicationComponent is DaggerApplicationComponent)
        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(setOf("breaking_news", "trip_reminders"), channels.map { it.id }.toSet())
        assertEquals(1, Application.applicationComponent.passengerRepository().retrieve().size)
    }
}
