package fenrivik.repository.debugmanager

import android.content.Context
import fenrivik.R
import fenrivik.extension.inTransaction

/**
 * Keeps the debug settings: the API URLs to choose from, which one is active, and the staging
 * flag. The URLs are stored in the order they were added.
 */
class DebugConfigManager(private val context: Context) {

    private val preferences = context.getSharedPreferences("debug_config", Context.MODE_PRIVATE)

    private val urls: List<String>
        get() = listOf(context.getString(R.string.debug_default_api_url)) +
                preferences.getString(KEY_URLS, "")!!.lines().filter { it.isNotEmpty() }

    val debugConfig: DebugConfig
        get() = DebugConfig(urls, urls.getOrElse(preferences.getInt(KEY_ACTIVE_URL_INDEX, 0)) { urls[0] },
                preferences.getBoolean(KEY_STAGING, false))

    fun saveUrl(url: String) {
        preferences.inTransaction { putString(KEY_URLS, (urls.drop(1) - url + url).joinToString("\n")) }
    }

    fun saveActiveUrlIndex(url: String) {
        preferences.inTransaction { putInt(KEY_ACTIVE_URL_INDEX, urls.indexOf(url)) }
    }

    fun saveStagingState(enabled: Boolean) {
        preferences.inTransaction { putBoolean(KEY_STAGING, enabled) }
    }

    companion object {
        private const val KEY_URLS = "urls"
        private const val KEY_ACTIVE_URL_INDEX = "active_url_index"
        private const val KEY_STAGING = "staging"
    }
}

data class DebugConfig(val urls: List<String>, val activeUrl: String, val isStagingEnvActive: Boolean)
