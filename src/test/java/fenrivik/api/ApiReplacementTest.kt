/*
 * Runs a real ApiClientImpl against a stub server with an ApiConfig whose token store is a field
 * of the test. The test signs in, has the server expire its tokens, then makes an authorized call.
 * It checks that the call still returns the user and that the client stored a different auth
 * token, so a 401 led to a refresh and a retry.
 */
package fenrivik.api

import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.login.TokenDataDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import stubapi.ApiServer

/**
 * The app's ApiClient against the API replacement: the rule that staying signed in rests on.
 */
class ApiReplacementTest {
    /**
     * Each test instance starts its own server, and tearDown stops it.
     */
    private val server = ApiServer.start()
    private var tokens: TokenDataDto? = null
    private lateinit var client: ApiClient

    @Before
    fun setUp() {
        val config = object : ApiConfig(server.baseUrl, server.paymentMethodsBaseUrl, null, "key", "en", "1", "1", "test", "test",
            "android", false, Dispatchers.IO, null, false, false, "test") {
            override fun retrieveTokens() = tokens
            // The client writes refreshed tokens here, which is how the check after retrieveUser
            // sees the new auth token.
            override fun updateTokens(tokens: TokenDataDto) {
                this@ApiReplacementTest.tokens = tokens
            }
        }
        // The logger drops every message, so failures appear only through the asserts.
        client = ApiClientImpl(config, object : ApiLogger {
            override fun log(message: String, exception: Exception) = Unit
            override fun logWithReport(message: String, exception: Exception) = Unit
        })
    }

    @After
    fun tearDown() = server.stop()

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
