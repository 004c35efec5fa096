/*
 * Exposes the home search presenter, typed by its UI events and UI models, to HomeSearchView.
 */
package fenrivik.feature.home.search.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.home.search.presentation.HomeSearchUiEvent
import fenrivik.feature.home.search.presentation.HomeSearchUiModel

interface HomeSearchComponent {
    fun presenter(): Presenter<HomeSearchUiEvent, HomeSearchUiModel>
}
