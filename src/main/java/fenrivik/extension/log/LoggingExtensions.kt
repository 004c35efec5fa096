/*
 * Sends app errors to Crashlytics as plain log lines, reported throwables, or API error lists. For
 * an API error list, each tracked error's fields are stored as indexed custom keys just before its
 * report. Errors whose message exactly matches an entry in the ignore list are skipped.
 */
package fenrivik.extension.log

import com.crashlytics.android.Crashlytics
import fenrivik.api.ApiResult
import fenrivik.api.model.error.ApiError

/**
 * Matched by exact string equality against ApiError.message, so any change in wording or brackets
 * still gets tracked.
 */
val NON_TRACKING_API_ERRORS = listOf(
        "Invalid email or password",
        "[\"has already been taken\"]"
)

fun logToRemote(msg: String) {
    Crashlytics.log(msg)
}

fun logErrorWithReport(
        error: ReportableError,
        tag: String = "FROM_A_TO_B") {
    logError(error.message!!, error, tag)
    Crashlytics.logException(error)
}

fun logError(msg: String, e: Throwable? = null, tag: String = "FROM_A_TO_B") {
}

fun logApiError(title: String, e: ApiResult.Error<*>?) {
    // The index i also counts skipped errors. For example, with errors [ignored, X], X's keys use
    // index 1. A null result or a null error list reports nothing.
    e?.errors?.forEachIndexed { i, error ->
        if (needToTrackApiError(error)) {
            Crashlytics.setString("code[$i]", "${error.code}")
            Crashlytics.setString("message[$i]", error.message)
            Crashlytics.setString("data[$i].type", error.data?.type ?: "<null>")
            Crashlytics.setString("data[$i].id", error.data?.id ?: "<null>")
            Crashlytics.setString("data[$i].resource", error.data?.resource ?: "<null>")
            Crashlytics.setString("data[$i].property", error.data?.property ?: "<null>")
            Crashlytics.logException(ApiErrorException(title))
        }
    }
}

private fun needToTrackApiError(e: ApiError): Boolean {
    return !NON_TRACKING_API_ERRORS.contains(e.message)
}
