/*
 * Wraps a failure raised while detaching a view as a reportable error with a fixed message.
 */
package fenrivik.feature.search.results.presentation

import fenrivik.extension.log.ReportableError

class DetachingViewError(error: Throwable) : ReportableError("Cannot detach view", error)
