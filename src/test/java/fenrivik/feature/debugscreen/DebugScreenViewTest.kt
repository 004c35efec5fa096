/*
 * Drives the debug screen. Its URL list is measured and laid out before each check so that its
 * rows exist. A typed URL is added and becomes the active base URL, clicking the first row makes
 * that URL active again, the staging switch is toggled and the design button starts the design
 * route. After each change, a newly built DebugManagerModule's api config provider is read to
 * confirm the base URL it gives.
 */
package fenrivik.feature.debugscreen

import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fenrivik.Application
import fenrivik.components.A2BListItemWithSwitch
import fenrivik.feature.debugscreen.presentation.DebugScreenView
import fenrivik.launch
import fenrivik.nextStarted
import fenrivik.repository.debugmanager.di.DebugManagerModule
import fenrivik.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The debug screen lists the API URLs, adds one and makes it active, sets the staging flag and
 * opens the design screen.
 */
@RunWith(RobolectricTestRunner::class)
class DebugScreenViewTest {

    @Test
    fun theDebugScreenChoosesTheApiUrlAndStaging() {
        val debug = launch(Intent(RuntimeEnvironment.getApplication(), DebugScreenView::class.java)).get()
        val urls = debug.findViewById<RecyclerView>(R.id.debug_screen_recyclerview_urls)
        // Lays the list out in a 1000 by 1000 box on every call, so rows added since get views
        // before the screen's texts are read.
        fun rows() = urls.run { measure(0, 0); layout(0, 0, 1000, 1000); debug.texts() }
        // At start, the active URL from the debug config is among the rows.
        assertTrue(rows().contains(Application.applicationComponent.debugConfigManager().debugConfig.activeUrl))

        debug.findViewById<TextInputLayout>(R.id.debug_screen_textinputlayout_url).editText!!.setText("http://127.0.0.2/")
        debug.findViewById<Button>(R.id.debug_screen_button_add_url).performClick()
        assertTrue(rows().contains("http://127.0.0.2/"))
        // A newly built provider already sees the added URL, so the choice is held outside the
        // screen.
        assertEquals("http://127.0.0.2/", DebugManagerModule().provideApiConfigProvider().apiConfig.baseUrl)

        // Choosing the first row makes it active again.
        urls.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("http://127.0.0.1/", DebugManagerModule().provideApiConfigProvider().apiConfig.baseUrl)

        debug.findViewById<A2BListItemWithSwitch>(R.id.debug_screen_switch_staging_state).toggle()
        // Toggling the switch sets isStagingEnvActive in the debug config the application
        // component gives.
        assertTrue(Application.applicationComponent.debugConfigManager().debugConfig.isStagingEnvActive)

        debug.findViewById<Button>(R.id.debug_screen_open_design).performClick()
        assertEquals("fenrivik://designscreen", debug.nextStarted().data.toString())
    }
}
