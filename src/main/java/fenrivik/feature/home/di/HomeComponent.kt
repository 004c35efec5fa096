/*
 * Declares one accessor for a Presenter typed over HomeUiEvent and HomeUiModel.
 */
package fenrivik.feature.home.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.home.presentation.HomeUiEvent
import fenrivik.feature.home.presentation.HomeUiModel

interface HomeComponent {
    fun presenter(): Presenter<HomeUiEvent, HomeUiModel>
}
