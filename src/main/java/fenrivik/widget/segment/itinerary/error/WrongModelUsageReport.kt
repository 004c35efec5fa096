/*
 * Builds a ReportableError whose message gives the rendered class's simple name and the transport
 * type string it was used with.
 */
package fenrivik.widget.segment.itinerary.error

import fenrivik.extension.log.ReportableError

class WrongModelUsageReport(clazz: Class<*>, usedTransportType: String)
    : ReportableError("Trying to render ${clazz.simpleName} within wrong TransportType: $usedTransportType")
