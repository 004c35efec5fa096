/*
 * Exposes the booking-information presenter, typed on its UI events and UI models, as this
 * component's only entry point.
 */
package fenrivik.feature.booking.information.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.information.presentation.BookingInformationUiEvent
import fenrivik.feature.booking.information.presentation.BookingInformationUiModel

interface BookingInformationComponent {
    fun presenter(): Presenter<BookingInformationUiEvent, BookingInformationUiModel>
}
