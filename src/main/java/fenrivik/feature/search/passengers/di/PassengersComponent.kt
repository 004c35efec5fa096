/*
 * Exposes a presenter that consumes PassengersUiEvent values and emits PassengersUiModel states
 * for the passengers feature.
 */
package fenrivik.feature.search.passengers.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.search.passengers.presentation.PassengersUiEvent
import fenrivik.feature.search.passengers.presentation.PassengersUiModel

interface PassengersComponent {
    fun presenter(): Presenter<PassengersUiEvent, PassengersUiModel>
}
