/*
 * A ReportableError subtype that only forwards its message to the base class.
 */
package fenrivik.feature.notification.zenvoto

import fenrivik.extension.log.ReportableError

class UnexpectedDeepLinkParametersError(
    message: String
) : ReportableError(message)
