/*
 * Robolectric tests of where the launcher's splash sends the app. splashStarts launches the
 * launcher intent and returns the data URI of the first activity the splash starts, and signIn
 * stores tokens from an API call so that the splash sees a signed-in user. The cases are a
 * visitor, a minimum version above the app's, a known user who is refreshed from the server, a new
 * user who has not accepted the terms, and a pending push link that opens alongside home.
 */
package fenrivik.feature.startup

import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fenrivik.Application
import fenrivik.api.ApiResult
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.login.TokenDataDto
import fenrivik.api.model.user.UserParamsDto
import fenrivik.feature.notification.zenvoto.SafeMobileEngageMessagingService
import fenrivik.launch
import fenrivik.launcherIntent
import fenrivik.nextStarted
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The launcher's splash decides where the app starts.
 */
@RunWith(RobolectricTestRunner::class)
class StartupSplashViewTest {

    private val component = Application.applicationComponent

    /**
     * Reads only the first started activity; the push test reads two itself.
     */
    private fun splashStarts() = launch(launcherIntent()).get().nextStarted().data.toString()

    /**
     * The cast to Success throws if the API call failed, so a failed login ends the test at
     * sign-in.
     */
    private fun signIn(tokens: ApiResult<TokenDataDto>) = component.userPreferences().setAuthInfo((tokens as ApiResult.Success).value)

    @Test
    fun aVisitorGoesHome() {
        assertEquals("fenrivik://home/search", splashStarts())
    }

    @Test
    fun aMinimumVersionAboveTheAppsLeadsToTheKillScreen() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("config_killswitch_min_version" to 9000))
        assertEquals("fenrivik://startup/kill", splashStarts())
    }

    @Test
    fun aSignedInUserIsRefreshedAndGoesHome() {
        signIn(runBlocking { component.apiClient().createToken(LoginCredentialsDto("traveller@example.com", "secret123")) })

        assertEquals("fenrivik://home/search", splashStarts())
        // The first name comes from the server's record for this login, which shows the splash
        // fetched the user before going home.
        assertEquals("Alex", component.userPreferences().userInfo!!.firstName)
    }

    @Test
    fun aUserWhoHasNotAcceptedTheNewTermsIsAskedTo() {
        val email = "${UUID.randomUUID()}@example.com"
        signIn(runBlocking { component.apiClient().createUser(UserParamsDto(email, "secret123", "secret123", false)) })

        assertEquals("fenrivik://startup/gdpr", splashStarts())
        // The stored email is the fresh user's, so the splash loaded that user before choosing the
        // terms screen.
        assertEquals(email, component.userPreferences().userInfo!!.email)
    }

    @Test
    fun aPendingPushLinkOpensOverHome() {
        // A push whose "u" data carries a general-info notification type, received by the
        // messaging service before the splash runs.
        val push = RemoteMessage.Builder("app").addData("u", """{"notification_type":"GeneralInfo"}""").build()
        Robolectric.buildService(SafeMobileEngageMessagingService::class.java).create().get().onMessageReceived(push)

        val splash = launch(launcherIntent()).get()
        // The two starts can come in either order, so they are compared as a set.
        val started = listOf(splash.nextStarted(), splash.nextStarted())

        assertEquals(setOf("fenrivik://home/search", "fenrivik://deeplink"), started.map { it.data.toString() }.toSet())
        assertTrue(splash.isFinishing)
        // The deep-link screen takes the link, so it is not pending at the next start.
        launch(started.first { it.data.toString() == "fenrivik://deeplink" })
        assertEquals("fenrivik://home/search", splashStarts())
    }
}
