/*
 * States the view renders; Ready carries the ordered conditions to show.
 */
package fenrivik.feature.booking.conditions.presentation

import fenrivik.model.ConditionModel

sealed class BookingTermsConditionsUiModel {

    class Ready(val conditionModels: List<ConditionModel>) : BookingTermsConditionsUiModel()

}
