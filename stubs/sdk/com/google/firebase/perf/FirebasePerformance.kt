// Stand-in for Firebase Performance's FirebasePerformance (not served on Maven Central): keeps the
// collection switch; nothing is collected.
package com.google.firebase.perf

class FirebasePerformance private constructor() {

    var isPerformanceCollectionEnabled: Boolean = true

    companion object {
        private val sharedInstance by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = sharedInstance
    }
}
