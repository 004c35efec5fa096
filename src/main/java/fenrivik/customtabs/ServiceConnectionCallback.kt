package fenrivik.customtabs

import androidx.browser.customtabs.CustomTabsClient

/**
 * ServiceConnection holds implementers weakly, so they must be referenced elsewhere.
 */
interface ServiceConnectionCallback {
    /**
     * Called when the service is connected
     * @param client a CustomTabsClient
     */
    fun onServiceConnected(client: CustomTabsClient)

    /**
     * Called when the service is disconnected
     */
    fun onServiceDisconnected()
}
