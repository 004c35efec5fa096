// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served on Maven Central).
// It stands for the server too: remote_config.properties beside it holds the values that the
// project's console serves, and activateFetched puts them over the defaults, as if an earlier
// start had fetched them. Values set on it afterwards win; fetch completes with nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    private val values = HashMap<String, String>()

    fun setDefaults(defaults: Map<String, Any?>) {
        defaults.forEach { (key, value) -> if (value != null) values[key] = value.toString() }
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun fetch(): Task<Void> = Tasks.forResult(null)

    fun activateFetched(): Boolean {
        val fetched = Properties()
        FirebaseRemoteConfig::class.java.getResourceAsStream("remote_config.properties")!!.reader().use(fetched::load)
        fetched.forEach { (key, value) -> values[key as String] = value as String }
        return true
    }

    fun getString(key: String): String = values[key] ?: ""

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = values[key]?.toDoubleOrNull() ?: 0.0

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}
