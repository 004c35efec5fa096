package fenrivik

import com.google.firebase.FirebaseApp
import fenrivik.repository.debugmanager.DebugConfigManager
import stubapi.ApiServer

/**
 * The app as Robolectric hosts it (robolectric.properties names it): before the real start it does
 * what a device does first, Firebase's init provider, which Robolectric does not run, and points
 * the app's API setting at the API replacement on this machine.
 */
class TestApplication : Application() {

    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        DebugConfigManager(this).run {
            saveUrl(server.baseUrl)
            saveActiveUrlIndex(server.baseUrl)
        }
        super.onCreate()
    }

    companion object {
        val server: ApiServer by lazy { ApiServer.start() }
    }
}
