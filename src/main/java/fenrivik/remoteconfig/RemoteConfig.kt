/*
 * Declares typed lookups of remote configuration values by string key, returning String, Boolean,
 * Long, Int or Double.
 */
package fenrivik.remoteconfig

interface RemoteConfig {

    fun getString(configKey: String): String

    fun getBoolean(configKey: String): Boolean

    fun getLong(configKey: String): Long

    fun getInt(configKey: String): Int

    fun getDouble(configKey: String): Double

    companion object
}
