/*
 * Dagger component that builds the splash presenter from the application component's dependencies
 * and the splash module; the splash activity obtains its presenter through it.
 */
package fenrivik.feature.startup.splash.di

import dagger.Component
import fenrivik.common.presentation.Presenter
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.startup.splash.presentation.StartupSplashUiEvent
import fenrivik.feature.startup.splash.presentation.StartupSplashUiModel

@Component(
    dependencies = [ApplicationComponent::class],
    modules = [StartupSplashModule::class]
)
interface StartupSplashComponent {
    fun presenter() : Presenter<StartupSplashUiEvent, StartupSplashUiModel>
}
