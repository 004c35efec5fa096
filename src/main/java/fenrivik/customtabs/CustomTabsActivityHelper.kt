package fenrivik.customtabs

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession

/**
 * Helper class for Custom Tabs.
 */
class CustomTabsActivityHelper : ServiceConnectionCallback {
    private var mConnection: ServiceConnection? = null
    private var mClient: CustomTabsClient? = null
    private var mCustomTabsSession: CustomTabsSession? = null
    private var mConnectionCallback: ConnectionCallback? = null

    /**
     * Creates one session per connected client on demand. While unbound it returns null and drops
     * any cached session.
     */
    fun getSession(): CustomTabsSession? {
        if (mClient == null) {
            mCustomTabsSession = null
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient!!.newSession(null)
        }
        return mCustomTabsSession
    }

    /**
     * Does nothing if never bound. Otherwise it clears the client and session so a later bind
     * starts fresh.
     */
    fun unbindCustomTabsService(activity: Activity) {
        if (mConnection == null) return
        activity.unbindService(mConnection!!)
        mClient = null
        mCustomTabsSession = null
        mConnection = null
    }

    fun setConnectionCallback(connectionCallback: ConnectionCallback?) {
        mConnectionCallback = connectionCallback
    }

    fun bindCustomTabsService(activity: Activity) {
        // An existing client means the service is already connected, so no rebind is needed.
        if (mClient != null) {
            return
        }
        // With no Custom Tabs browser installed, the helper stays unbound and mayLaunchUrl keeps
        // returning false.
        val packageName = CustomTabsHelper.getPackageNameToUse(activity) ?: return

        // Kept so unbindCustomTabsService can release this exact connection.
        val connection = ServiceConnection(this)
        mConnection = connection
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection)
    }

    /**
     * @return true if call to mayLaunchUrl was accepted.
     * @see {@link CustomTabsSession#mayLaunchUrl(Uri, android.os.Bundle, java.util.List)}.
     */
    fun mayLaunchUrl(
        uri: Uri, extras: Bundle = Bundle.EMPTY,
        otherLikelyBundles: List<Bundle> = emptyList()
    ): Boolean {
        // No session can exist before the service connects.
        if (mClient == null) return false
        val session = getSession() ?: return false
        return session.mayLaunchUrl(uri, extras, otherLikelyBundles)
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        mClient = client

        // Starts the browser process ahead of launch. The flags argument is 0.
        client.warmup(0L)
        mConnectionCallback?.onCustomTabsConnected()
    }

    override fun onServiceDisconnected() {
        // A session belongs to its client, so a reconnect must create a new one through
        // getSession.
        mClient = null
        mCustomTabsSession = null
        mConnectionCallback?.onCustomTabsDisconnected()
    }


    interface ConnectionCallback {
        /**
         * Called when the service is connected.
         */
        fun onCustomTabsConnected()

        /**
         * Called when the service is disconnected.
         */
        fun onCustomTabsDisconnected()
    }

    interface CustomTabFallback {
        /**
         * @param activity The Activity that wants to open the Uri.
         * @param uri      The uri to be opened by the fallback.
         */
        fun openUri(activity: Activity, uri: Uri)
    }

    companion object {
        /**
         * Opens the URL on a Custom Tab if possible. Otherwise falls back to the given fallback.
         *
         * @param activity        The host activity.
         * @param customTabsIntent a CustomTabsIntent to be used if Custom Tabs is available.
         * @param uri             the Uri to be opened.
         * @param fallback        a CustomTabFallback to be used if Custom Tabs is not available.
         */
        fun openCustomTab(
            activity: Activity,
            customTabsIntent: CustomTabsIntent,
            uri: Uri,
            fallback: CustomTabFallback?
        ): Boolean {
            val packageName = CustomTabsHelper.getPackageNameToUse(activity)

            //If we cant find a package name, it means there's no browser that supports
            //Chrome Custom Tabs installed. So, we use the fallback
            if (packageName == null) {
                // Without a fallback the uri is not opened. False is returned either way.
                if (fallback != null) {
                    fallback.openUri(activity, uri)
                }
                return false
            } else {
                // Pins the intent to the browser that supports Custom Tabs instead of letting the
                // system choose.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
                return true
            }
        }
    }
}
