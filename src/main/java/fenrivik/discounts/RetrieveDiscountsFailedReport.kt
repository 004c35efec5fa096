/*
 * Reportable error with a fixed message for failed discount-card retrieval.
 */
package fenrivik.discounts

import fenrivik.extension.log.ReportableError

class RetrieveDiscountsFailedReport : ReportableError("Couldn't retrieve discount cards")
