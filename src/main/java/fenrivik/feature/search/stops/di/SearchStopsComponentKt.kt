/*
 * Builds the search-stops component from the application component and injects this view; every
 * call builds a new component.
 */
package fenrivik.feature.search.stops.di

import fenrivik.applicationComponent
import fenrivik.feature.search.stops.presentation.SearchStopsView

fun SearchStopsView.injectDependencies() {
    val component = DaggerSearchStopsComponent.builder()
            .applicationComponent(applicationComponent)
            .build()

    component.inject(this)
}
