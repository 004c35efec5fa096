/*
 * Reportable error for a failure while reading the remote currency list as a JSON array.
 */
package fenrivik.repository.currency.remote

import fenrivik.extension.log.ReportableError

@Suppress("PropertyName")
class ParseCurrencyListError(exception: Exception) : ReportableError(
        "Failed to parse currency list from remoteConfigs",
        exception
)
