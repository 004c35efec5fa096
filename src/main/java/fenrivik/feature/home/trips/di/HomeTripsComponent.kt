/*
 * Declares the single entry point that hands out the trips screen's presenter, typed by its event
 * and model.
 */
package fenrivik.feature.home.trips.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.home.trips.presentation.HomeTripsUiEvent
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel

interface HomeTripsComponent {
    fun presenter(): Presenter<HomeTripsUiEvent, HomeTripsUiModel>
}
