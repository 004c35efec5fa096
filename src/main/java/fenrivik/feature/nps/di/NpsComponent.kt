/*
 * Dagger component exposing the NPS presenter from NpsModule; the Tracker it needs comes from
 * ApplicationComponent, which this component depends on.
 */
package fenrivik.feature.nps.di

import dagger.Component
import fenrivik.common.di.ApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.feature.nps.presentation.NpsUiEvent
import fenrivik.feature.nps.presentation.NpsUiModel

@Component(
    modules = [NpsModule::class],
    dependencies = [ApplicationComponent::class]
)
internal interface NpsComponent {

    fun presenter(): Presenter<NpsUiEvent, NpsUiModel>

}
