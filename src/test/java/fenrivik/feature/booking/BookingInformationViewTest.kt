/*
 * Checks the passenger information form, the billing address screen it opens and the conditions
 * screen against an order that cart() prepares through the overview. The form's fields are read as
 * InputField children of its container and matched by key, so the test follows the API's field
 * list. Continue starts nothing while required values are missing. Once they are filled, it goes
 * to the guidance and writes the passenger, newsletter and terms flags into the order. The billing
 * screen gets its country through a country-list result delivered by the test and passes name,
 * city and country to the order.
 */
package fenrivik.feature.booking

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.components.A2BListItemWithSwitch
import fenrivik.feature.booking.information.R
import fenrivik.launch
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import fenrivik.widget.dynamicfields.InputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Passenger information with its dynamic fields, the invoice address with its country, the terms. */
@RunWith(RobolectricTestRunner::class)
class BookingInformationViewTest {

    private val session get() = Application.applicationComponent.sessionState()

    /** A trip chosen and its overview gone through, so the order has its trips and cart. */
    private fun cart() {
        chooseTrip(11, 21, by("rheinrail"))
        val overview = launch(Route.BookingOverview().toIntent(appPackage)).get()
        waitUntil { session.orderState?.cart != null }
        overview.finish()
    }

    /**
     * Children of the container that are not InputField are skipped, so only the dynamic fields
     * are returned, in screen order.
     */
    private fun Activity.fields(): List<InputField> = findViewById<ViewGroup>(R.id.booking_info_container_input_fields).let { c ->
        (0 until c.childCount).mapNotNull { c.getChildAt(it) as? InputField }
    }

    private fun Activity.continueButton() = findViewById<View>(fenrivik.R.id.booking_summary_button_action)

    @Test
    fun theFormShowsTheApiFieldsRefusesAMissingOneAndKeepsThePassengerAndNewsletter() {
        cart()
        val form = launch(Route.BookingInformation.toIntent(appPackage)).visible().get()
        // The keys and their order come from the API's fields, including name_prefix, which the
        // test never fills.
        assertEquals(listOf("name_prefix", "first_name", "last_name", "email", "birthdate"), form.fields().map { it.currentValue.key })

        form.continueButton().performClick()
        // With required fields empty, continue starts no screen.
        assertNull(shadowOf(form).peekNextStartedActivity())

        val values = mapOf("first_name" to "Ada", "last_name" to "Berg", "email" to "ada@example.com", "birthdate" to "1990-03-07")
        // Only fields whose key has a value here are set; name_prefix keeps whatever it had.
        form.fields().forEach { f -> values[f.currentValue.key]?.let { f.setCurrentValue(it) } }
        form.findViewById<A2BListItemWithSwitch>(R.id.contact_information_switch_newsletter).isChecked = true
        form.continueButton().performClick()

        assertEquals("fenrivik://booking/guidance", form.nextStarted().data.toString())
        val order = session.orderState!!
        // name_prefix is dropped before comparing, because the test set no value for it.
        assertEquals(values, order.passengerFields!!.first().filterKeys { it != "name_prefix" })
        assertTrue(order.subscribeToNewsletter && order.acceptedTermsAndConditions)
    }

    @Test
    fun theInvoiceAddressTakesItsCountryFromTheListAndIsKeptForTheOrder() {
        cart()
        val form = launch(Route.BookingInformation.toIntent(appPackage)).visible().get()
        form.findViewById<View>(R.id.address_section_container_add_address).performClick()
        val billing = launch(form.nextStarted()).visible().get()
        val done = billing.findViewById<View>(fenrivik.R.id.billing_button_done)
        mapOf(fenrivik.R.id.billing_input_name to "Ada Berg", fenrivik.R.id.billing_input_address_line1 to "Hafenstr. 1",
                fenrivik.R.id.billing_input_post_code to "20095").forEach { (id, text) -> billing.findViewById<EditText>(id).setText(text) }
        // Name, street and post code alone leave done disabled; the city enables it.
        assertTrue(!done.isEnabled)
        billing.findViewById<EditText>(fenrivik.R.id.billing_input_city).setText("Hamburg")
        assertTrue(done.isEnabled)

        billing.findViewById<View>(fenrivik.R.id.billing_input_country).performClick()
        // peek leaves the started activity in place, so the next line can take it and answer it.
        assertEquals("fenrivik://countrylist", shadowOf(billing).peekNextStartedActivity().data.toString())
        // Answers the country list with the result intent that the route builds for "AT".
        shadowOf(billing).receiveResult(shadowOf(billing).nextStartedActivity, Activity.RESULT_OK, Route.CountryList.createResultIntent("AT"))
        done.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(billing).resultCode)
        // The order keeps the name, city and country code entered on the billing screen.
        assertEquals(listOf("Ada Berg", "Hamburg", "AT"), session.orderState!!.billing!!.run { listOf(name, city, countryIsoCode) })
    }

    @Test
    fun theTermsShowTheFareGeneralAndCarrierConditions() {
        cart()
        val terms = launch(Route.BookingConditions.toIntent(appPackage)).get()
        // All texts are joined into one string, so each condition is searched for across the whole
        // screen.
        val text = terms.texts().joinToString()
        listOf("Valid on the booked train only. No refund.", "By booking you accept the terms and conditions and the privacy policy.",
                "The conditions of carriage of Rhein Rail apply.").forEach { assertTrue(it, text.contains(it)) }
    }
}
