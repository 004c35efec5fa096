/*
 * Exposes the booking overview presenter, typed by its UI events and UI models, from the
 * dependency graph.
 */
package fenrivik.feature.booking.overview.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiModel

interface BookingOverviewComponent {
    fun presenter(): Presenter<BookingOverviewUiEvent, BookingOverviewUiModel>
}
