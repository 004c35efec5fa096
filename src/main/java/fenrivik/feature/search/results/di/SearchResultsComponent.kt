/*
 * Dagger component that builds SearchResultsModule's bindings on top of ApplicationComponent and
 * injects them into SearchResultsView.
 */
package fenrivik.feature.search.results.di

import dagger.Component
import fenrivik.applicationComponent
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.search.results.presentation.SearchResultsView
import javax.inject.Singleton

@Component(
        modules = [
            SearchResultsModule::class
        ],
        dependencies = [
            ApplicationComponent::class
        ]
)
@Singleton
interface SearchResultsComponent {
    fun inject(target: SearchResultsView)
}

/**
 * Each call builds a new component from the view's application component, so nothing is shared
 * between two injections.
 */
fun SearchResultsView.injectDependencies() = DaggerSearchResultsComponent
        .builder()
        .applicationComponent(applicationComponent)
        .build()
        .inject(this)
