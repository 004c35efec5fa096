/*
 * Starts the app under Robolectric and checks what its start leaves behind. It expects a
 * Dagger-built component, exactly the two notification channels listed, and one stored passenger.
 * Once the background fetches end, it expects a translated string and a fixed set of discount card
 * names read back from storage.
 */
package fenrivik

import android.app.NotificationManager
import android.content.Context
import com.google.gson.Gson
import fenrivik.common.di.DaggerApplicationComponent
import fenrivik.repository.discount.DiscountStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun startBuildsTheGraphRegistersChannelsFetchesCardsAndTranslationsAndLoadsPassengers() {
        val app = RuntimeEnvironment.getApplication()
        val component = Application.applicationComponent

        assertTrue(component is DaggerApplicationComponent)
        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(setOf("breaking_news", "trip_reminders"), channels.map { it.id }.toSet())
        assertEquals(1, component.passengerRepository().retrieve().size)

        // The fetches run in the background: the cards are stored, then the translations merged.
        val deadline = System.currentTimeMillis() + 10_000
        while (component.translationsRepository().getTranslatedString("seat_reservation") != "Seat reservation") {
            assertTrue("translations did not arrive", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
        // The cards are read through a new DiscountStorage, so this checks what was saved, and
        // only as a set of names.
        assertEquals(setOf("RailCard 25", "RailCard 50", "Carte Avantage", "Half Fare Card", "Saver Card 25 First Class", "Saver Card 25", "Weekend Card"),
                DiscountStorage(app, Gson()).discounts.map { it.name }.toSet())
    }
}
