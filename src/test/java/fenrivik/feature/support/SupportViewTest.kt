package fenrivik.feature.support

import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.launch
import fenrivik.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J40: the support entries of the more tab start their routes as HomeMoreView starts them; each
 * opens the support SDK's page for that entry.
 */
@RunWith(RobolectricTestRunner::class)
class SupportViewTest {

    @Test
    fun eachSupportEntryOpensItsPage() {
        val entries = mapOf(Route.SupportFAQs to "faq", Route.SupportContact to "contact", Route.SupportChat to "chat", Route.SupportFeedback to "feedback")
        entries.forEach { (route, entry) ->
            assertTrue(launch(route.toIntent(appPackage)).get().texts().contains("Support: $entry"))
        }
    }
}
