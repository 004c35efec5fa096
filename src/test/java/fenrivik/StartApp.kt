package fenrivik

import com.google.gson.Gson
import fenrivik.repository.discount.DiscountStorage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command: starts the app in its host (TestApplication points it at the API
 * replacement) and prints what the Application loaded.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val component = Application.applicationComponent
        println("API: ${component.debugConfigManager().debugConfig.activeUrl}")
        val deadline = System.currentTimeMillis() + 10_000
        while (DiscountStorage(app, Gson()).discounts.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        Thread.sleep(500)
        println("Discount cards: ${DiscountStorage(app, Gson()).discounts.joinToString { "${it.carrierName} ${it.name}" }}")
        println("Translation of seat_reservation: ${component.translationsRepository().getTranslatedString("seat_reservation")}")
        println("Passengers: ${component.passengerRepository().retrieve()}")
    }
}
