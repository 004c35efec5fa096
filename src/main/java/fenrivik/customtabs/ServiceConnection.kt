package fenrivik.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

/**
 * A helper class to use a [CustomTabsClient], creates a callback and notifies a
 * [ServiceConnectionCallback].
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class ServiceConnection(connectionCallback: ServiceConnectionCallback) :
    CustomTabsServiceConnection() {

    // A weak reference to the ServiceConnectionCallback to avoid potential leaks.
    private val mConnectionCallback =
        WeakReference(connectionCallback)

    override fun onCustomTabsServiceConnected(
        componentName: ComponentName,
        customTabsClient: CustomTabsClient
    ) {
        // If the callback was garbage-collected, connection events are dropped silently.
        mConnectionCallback.get()?.onServiceConnected(customTabsClient)
    }

    /**
     * A disconnect is forwarded without the component name, so callbacks cannot tell which service
     * dropped.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {
        mConnectionCallback.get()?.onServiceDisconnected()
    }
}
