/*
 * Dagger component that builds this screen's presenter from the application component's bindings
 * plus StartupGdprModule; the view creates one per activity instance.
 */
package fenrivik.feature.startup.gdpr.di

import dagger.Component
import fenrivik.common.presentation.Presenter
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiEvent
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiModel

@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        StartupGdprModule::class
    ]
)
interface StartupGdprComponent {

    fun presenter(): Presenter<StartupGdprUiEvent, StartupGdprUiModel>
}
