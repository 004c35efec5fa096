/*
 * Reportable error, carrying a fresh IllegalStateException, for a missing selected currency.
 */
package fenrivik.feature.search.results.di

import fenrivik.extension.log.ReportableError

class InvalidCurrencyStateError : ReportableError("Failed to get selected currency", IllegalStateException())
