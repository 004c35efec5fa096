/*
 * Holds startSearch, which the search screen tests in this package share, and tests the stops
 * route. Each test opens the stops screen for the departure or the arrival, either types letters
 * into the search field or taps the location button, and reads the result list after laying it
 * out. Location runs through Robolectric's shadow LocationManager: permission and the enabled flag
 * are set before the tap, and a position is sent once the screen has registered a listener. When
 * permission or location is missing, the screen starts a resolver activity, which the test builds
 * from the started intent and answers itself.
 */
package fenrivik.feature.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.search.stops.R
import fenrivik.geolocation.settings.LocationServiceResolverActivity
import fenrivik.launch
import fenrivik.model.SearchStateModel
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The session a search screen needs, as the home screen leaves it. */
fun startSearch(): SearchStateModel = Application.applicationComponent.run {
    // start() runs before the new state is stored, and the stored model is also returned so that
    // callers can copy it and store the copy.
    sessionState().start()
    SearchStateModel(currencyRepository().currentCurrency, passengers = passengerRepository().retrieve())
            .also { sessionState().searchState = it }
}

/**
 * The stops screen lists the stops that match the typed letters, or the nearest ones to
 * the device's location, and hands the chosen stop back through the session.
 */
@RunWith(RobolectricTestRunner::class)
class SearchStopsViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The route argument chooses which stop the tapped row fills: stops_arrival fills the arrival
     * and stops_departure the departure.
     */
    private fun stops(forWhat: String): Activity {
        startSearch()
        return launch(Route.SearchStops(forWhat).toIntent(appPackage)).get()
    }

    private fun Activity.rows(): List<android.widget.TextView> {
        val list = findViewById<RecyclerView>(R.id.stops_view_result_list).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        // Rows that are TextViews are read as they are; any other row is searched for its name
        // view.
        return (0 until list.childCount).map { list.getChildAt(it).let { row -> row as? android.widget.TextView ?: row.findViewById(R.id.stops_list_item_name) } }
    }

    private fun Activity.names() = rows().map { it.text.toString() }

    /**
     * Clicks the name view's parent, not the text view itself.
     */
    private fun Activity.clickRow(text: String) = rows().first { it.text.toString() == text }.let { it.parent as android.view.View }.performClick()

    private fun deviceIsAt(latitude: Double, longitude: Double) {
        // The position is sent through the provider whose listeners are not empty, so it reaches
        // the listener the screen registered.
        waitUntil { shadowOf(locationManager).locationUpdateListeners.isNotEmpty() }
        val provider = locationManager.allProviders.first { shadowOf(locationManager).getLocationUpdateListeners(it).isNotEmpty() }
        shadowOf(locationManager).simulateLocation(Location(provider).apply { this.latitude = latitude; this.longitude = longitude })
    }

    /** Opens the departure stops and taps "use my location". */
    private fun tapMyLocation(allowed: Boolean, locationOn: Boolean): Activity {
        if (allowed) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(locationOn)
        return stops("stops_departure").apply { findViewById<android.view.View>(R.id.location_button).performClick() }
    }

    /** The resolver that the stops screen started, as the system starts it. */
    private fun resolver(): Activity {
        // The resolver is started through the application, so its intent is taken from the
        // application's shadow.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LocationServiceResolverActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(LocationServiceResolverActivity::class.java, started).setup().get()
    }

    @Test
    fun typedLettersListTheMatchingStopsAndTheChosenOneIsTheArrival() {
        val view = stops("stops_arrival")
        view.findViewById<EditText>(R.id.stops_input_search).setText("Ham")
        // Advances the main looper clock by 300 ms, so that work the screen posted with a delay of
        // up to that long gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        waitUntil { "Hamburg Hbf, DE" in view.names() }
        assertEquals(listOf("Cities", "Hamburg, DE", "Stations and airports", "Hamburg Hbf, DE"), view.names())

        view.clickRow("Hamburg, DE")
        val state = Application.applicationComponent.sessionState().searchState!!
        assertEquals("Hamburg", state.arrivalStop!!.name)
        // Choosing an arrival leaves the departure unset.
        assertEquals(null, state.departureStop)
        assertTrue(view.isFinishing)
    }

    @Test
    fun withLocationAllowedTheNearestStopsComeFirstAndUpdatesStop() {
        val view = tapMyLocation(allowed = true, locationOn = true)
        deviceIsAt(52.52, 13.40)

        waitUntil { "Berlin Hbf, DE" in view.names() }
        assertEquals(listOf("Nearest stops", "Berlin, DE", "Stations and airports", "Berlin Hbf, DE", "Berlin Brandenburg Airport, DE"), view.names())
        // After a position has been delivered, the screen has removed its location listeners.
        assertTrue(shadowOf(locationManager).locationUpdateListeners.isEmpty())

        view.clickRow("Berlin Hbf, DE")
        assertEquals("Berlin Hbf", Application.applicationComponent.sessionState().searchState!!.departureStop!!.name)
    }

    @Test
    fun withoutThePermissionTheResolverAsksForItThenTheNearestStopsFollow() {
        val view = tapMyLocation(allowed = false, locationOn = true)
        val resolver = resolver()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(resolver).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The test grants the permission, then calls the result callback itself with a granted
        // result, as the system would after the prompt.
        resolver.onRequestPermissionsResult(321, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        deviceIsAt(48.14, 11.56)

        waitUntil { "München Hbf, DE" in view.names() }
        assertTrue(resolver.isFinishing)
    }

    @Test
    fun withLocationOffTheResolverOpensTheLocationSettings() {
        val view = tapMyLocation(allowed = true, locationOn = false)
        val resolver = resolver()
        waitUntil { shadowOf(resolver).lastIntentSenderRequest != null }
        // The same request code is sent back below when returning from the settings.
        assertEquals(654, shadowOf(resolver).lastIntentSenderRequest.requestCode)

        // The user turns location on in the settings and comes back.
        shadowOf(locationManager).setLocationEnabled(true)
        // onActivityResult is protected on Activity, so it is reached through reflection and
        // called with RESULT_OK and no data.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, android.content.Intent::class.java)
                .apply { isAccessible = true }.invoke(resolver, 654, Activity.RESULT_OK, null)
        deviceIsAt(48.14, 11.56)
        waitUntil { "München Hbf, DE" in view.names() }
    }
}
