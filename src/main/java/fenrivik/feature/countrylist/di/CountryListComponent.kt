/*
 * Declares the Dagger component that injects a CountryListView, using ApplicationComponent
 * bindings plus the presenter from CountryListModule.
 */
package fenrivik.feature.countrylist.di

import dagger.Component
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.countrylist.presentation.CountryListView

@Component(
    dependencies = [ApplicationComponent::class],
    modules = [CountryListModule::class]
)
internal interface CountryListComponent {
    fun inject(view: CountryListView)
}
