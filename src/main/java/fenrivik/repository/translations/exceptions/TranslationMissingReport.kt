/*
 * Builds a reportable error naming the locale's language code and the missing key.
 */
package fenrivik.repository.translations.exceptions

import fenrivik.extension.log.ReportableError
import fenrivik.repository.translations.data.AppLocale

class TranslationMissingReport(appLocale: AppLocale, key: String) :
    ReportableError("missing translation. lang:${appLocale.lang}, key:$key")
