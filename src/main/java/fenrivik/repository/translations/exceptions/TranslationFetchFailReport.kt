/*
 * Error report for a failed translation fetch that names the locale's language and wraps the
 * cause.
 */
package fenrivik.repository.translations.exceptions

import fenrivik.extension.log.ReportableError
import fenrivik.repository.translations.data.AppLocale

class TranslationFetchFailReport(
        appLocale: AppLocale,
        error: Throwable
) : ReportableError(
        msg = "failed to fetch translations for local:${appLocale.lang}",
        error = error
)
