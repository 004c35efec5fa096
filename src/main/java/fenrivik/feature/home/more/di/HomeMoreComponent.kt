/*
 * Declares one accessor for a Presenter typed over HomeMoreUiEvent and HomeMoreUiModel, leaving
 * its construction to implementers.
 */
package fenrivik.feature.home.more.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.home.more.presentation.HomeMoreUiEvent
import fenrivik.feature.home.more.presentation.HomeMoreUiModel

interface HomeMoreComponent {
    fun presenter(): Presenter<HomeMoreUiEvent, HomeMoreUiModel>
}
