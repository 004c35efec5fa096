/*
 * Builds a reportable error that names the locale's language code and keeps the parse failure as
 * cause.
 */
package fenrivik.repository.translations.exceptions

import fenrivik.extension.log.ReportableError
import fenrivik.repository.translations.data.AppLocale

class TranslationParseFailReport(appLocale: AppLocale, error: Throwable) :
    ReportableError("failed to parse translation for lang:${appLocale.lang}", error)
