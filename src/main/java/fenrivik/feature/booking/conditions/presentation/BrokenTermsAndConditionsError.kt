/*
 * Reported when a link key is not found in its condition text; the message holds both strings.
 */
package fenrivik.feature.booking.conditions.presentation

import fenrivik.extension.log.ReportableError
import fenrivik.model.ConditionModel

class BrokenTermsAndConditionsError: ReportableError {
  constructor(substring: String, conditionModel: ConditionModel):
      super("Substring \"$substring\" could not be found in condition text \"${conditionModel.conditionsText}\"")
}
