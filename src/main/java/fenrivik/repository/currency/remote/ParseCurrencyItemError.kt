/*
 * Reportable error carrying one currency item's raw JSON and the exception from parsing it.
 */
package fenrivik.repository.currency.remote

import fenrivik.extension.log.ReportableError

@Suppress("PropertyName")
class ParseCurrencyItemError(json: String, exception: Exception) : ReportableError(
        "Failed to parse currency item from remoteConfigs. Item: $json",
        exception
)
