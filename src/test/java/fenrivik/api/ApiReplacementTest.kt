package fenrivik.api

import fenrivik.api.model.PassengerDto
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.login.TokenDataDto
import fenrivik.api.model.search.SearchDto
import fenrivik.api.model.search.SearchParamsDto
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import stubapi.ApiServer

/**
 * The app's ApiClient against the API replacement: the rules that searching and staying signed in
 * rest on.
 */
class ApiReplacementTest {
    private val server = ApiServer.start()
    private var tokens: TokenDataDto? = null
    private lateinit var client: ApiClient

    @Before
    fun setUp() {
        val config = object : ApiConfig(server.baseUrl, server.paymentMethodsBaseUrl, null, "key", "en", "1", "1", "test", "test",
            "android", false, Dispatchers.IO, null, false, false, "test") {
            override fun retrieveTokens() = tokens
            override fun updateTokens(tokens: TokenDataDto) {
                this@ApiReplacementTest.tokens = tokens
            }
        }
        client = ApiClientImpl(config, object : ApiLogger {
            override fun log(message: String, exception: Exception) = Unit
            override fun logWithReport(message: String, exception: Exception) = Unit
        })
    }

    @After
    fun tearDown() = server.stop()

    private fun search(vararg passengers: PassengerDto, currency: String = "EUR"): SearchDto = runBlocking {
        // München Hbf to Wien Hbf, served by the RJ line of the timetable
        val date = LocalDate.now().plusDays(1).toString()
        val ids = (client.createSearch(SearchParamsDto(31, "Node", 91, "Node", date, null, passengers.toList())) as ApiResult.Success).value
        (client.retrieveSearch(ids.outboundId!!, ids.searchRequestId!!, currency) as ApiResult.Success).value
    }

    @Test
    fun searchGivesTheDeparturesOfTheDatePricedForThePassengers() {
        val adult = search(PassengerDto(30, null))
        assertEquals(listOf("06:20", "10:20", "14:20", "18:20"), adult.results!!.map { it.departure!!.time!!.toLocalTime().toString() })
        assertEquals(240, adult.results!![0].duration)
        val adultPrice = adult.results!![0].segments!![0].fares!![0].price!!.amount

        // A child pays half, and the carrier's half fare card halves that again
        val child = search(PassengerDto(10, listOf("ax-half")))
        assertEquals(adultPrice / 4.0, child.results!![0].segments!![0].fares!![0].price!!.amount.toDouble(), 1.0)

        val inPounds = search(PassengerDto(30, null), currency = "GBP").results!![0].segments!![0].fares!![0].price!!
        assertEquals("GBP", inPounds.currencyCode)
        assertEquals(adultPrice * 0.86, inPounds.amount.toDouble(), 1.0)
    }

    @Test
    fun anExpiredTokenIsRefreshedAfterA401() = runBlocking {
        tokens = (client.createToken(LoginCredentialsDto("traveller@example.com", "secret123")) as ApiResult.Success).value
        val expired = tokens!!.authToken
        server.expireTokens()

        val user = client.retrieveUser()

        assertEquals("traveller@example.com", (user as ApiResult.Success).value.email)
        assertNotEquals(expired, tokens!!.authToken)
    }
}
