// Stand-in for Crashlytics (com.crashlytics.android, not served on Maven Central): writes to
// android.util.Log instead of a crash report.
package com.crashlytics.android

import android.util.Log

object Crashlytics {
    private const val TAG = "Crashlytics"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun setString(key: String, value: String?) {
        Log.i(TAG, "$key = $value")
    }
}
