/*
 * Declares the entry point that fills a SearchStopsView's dependencies.
 */
package fenrivik.feature.search.stops.di

import fenrivik.feature.search.stops.presentation.SearchStopsView

interface SearchStopsComponent {
    fun inject(mainView: SearchStopsView)
}
