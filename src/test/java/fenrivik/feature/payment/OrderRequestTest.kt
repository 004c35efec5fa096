/*
 * Checks the request body that mapOrderToDto builds from an OrderState. The body is serialised
 * with Gson and compared as parsed JSON trees, so key order and whitespace do not matter. This is
 * plain JUnit with no Android runtime.
 */
package fenrivik.feature.payment

import com.google.gson.Gson
import com.google.gson.JsonParser
import fenrivik.feature.payment.usecase.mapper.mapOrderToDto
import fenrivik.model.BillingModel
import fenrivik.model.CartModel
import fenrivik.model.OrderState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order made from the booking's state: the request body the API replacement reads.
 */
class OrderRequestTest {

    /**
     * Only the cart id reaches the body; the other cart fields do not appear in it.
     */
    private val cart = CartModel(listOf("trip1"), "cart1", listOf(), listOf(), listOf(), null, listOf("DE"), "train")

    @Test
    fun termsNewsletterBillingAndEachPassengersFieldsAreSent() {
        // The first passenger map is sent as primary_passenger and every later one as
        // additional_passenger, each with its entries as key/value pairs.
        val order = OrderState(cart = cart, acceptedTermsAndConditions = true, subscribeToNewsletter = true,
            billing = BillingModel("Alex Berg", null, "Hauptstr. 1", null, "10115", "Berlin", "DE"),
            passengerFields = listOf(mapOf("first_name" to "Alex"), mapOf("first_name" to "Kim", "age" to "9")))

        val body = JsonParser.parseString(Gson().toJson(mapOrderToDto(order))).asJsonObject

        // The null billing fields are missing from the expected JSON because Gson leaves out nulls
        // by default.
        assertEquals(JsonParser.parseString("""{"cart_id":"cart1","newsletter":true,"accepts_terms":true,
            "billing_info":{"invoice_receiver":"Alex Berg","address_line_1":"Hauptstr. 1","post_code":"10115","city":"Berlin","country_iso_code":"DE"},
            "passenger_checkout_fields":[{"kind":"primary_passenger","fields":[{"key":"first_name","value":"Alex"}]},
            {"kind":"additional_passenger","fields":[{"key":"first_name","value":"Kim"},{"key":"age","value":"9"}]}]}"""), body)
    }

    @Test
    fun anOrderWithoutBillingOrPassengersSendsNoneAndNoCartIsRefused() {
        val body = JsonParser.parseString(Gson().toJson(mapOrderToDto(OrderState(cart = cart)))).asJsonObject
        // Without billing there is no billing_info key; with no passengers the field list is
        // empty; newsletter and terms default to false.
        assertEquals(JsonParser.parseString("""{"cart_id":"cart1","newsletter":false,"accepts_terms":false,"passenger_checkout_fields":[]}"""), body)

        // An OrderState with no cart makes mapOrderToDto throw IllegalArgumentException.
        assertEquals(IllegalArgumentException::class.java, runCatching { mapOrderToDto(OrderState()) }.exceptionOrNull()!!.javaClass)
    }
}
