// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (not served on Maven Central): runs
// the call as it is.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
