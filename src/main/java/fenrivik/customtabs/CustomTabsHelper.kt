package fenrivik.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

object CustomTabsHelper {
    private const val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"

    /**
     * The package of a browser that supports Custom Tabs, the default browser when it does; null
     * when none does.
     */
    fun getPackageNameToUse(context: Context): String? {
        val packageManager = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https:"))
        val defaultPackage = packageManager.resolveActivity(viewIntent, 0)?.activityInfo?.packageName
        val supporting = packageManager.queryIntentActivities(viewIntent, 0)
                .map { it.activityInfo.packageName }
                .filter {
                    val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(it)
                    packageManager.resolveService(serviceIntent, 0) != null
                }
        return if (defaultPackage in supporting) defaultPackage else supporting.firstOrNull()
    }

    /**
     * Asks the browser to keep the app alive by binding to KeepAliveService while the tab shows.
     */
    fun addKeepAliveExtra(context: Context, intent: Intent) {
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE,
                Intent().setClassName(context.packageName, KeepAliveService::class.java.canonicalName!!))
    }
}
