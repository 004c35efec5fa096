/*
 * Reportable error whose message names the rendered class and the transport type it got.
 */
package fenrivik.widget.itinerary.error

import fenrivik.extension.log.ReportableError

internal class WrongModelUsageReport(
        clazz: Class<*>,
        usedTransportType: String
) : ReportableError(
        msg = "Trying to render ${clazz.simpleName} within wrong TransportType: $usedTransportType"
)
