/*
 * Contract for logging a message with its exception, in two variants.
 */
package fenrivik.api

interface ApiLogger {
    fun log(message: String, exception: Exception)
    fun logWithReport(message: String, exception: Exception)
}
