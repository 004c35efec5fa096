/*
 * Exposes the presenter that takes BookingIntermediateUiEvent values and renders
 * BookingIntermediateUiModel values.
 */
package fenrivik.feature.booking.intermediate.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiEvent
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiModel

interface BookingIntermediateComponent {
    fun presenter(): Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel>
}
