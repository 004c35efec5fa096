/*
 * Declares the dependency entry point that hands out the billing screen presenter, typed by its UI
 * events and UI model.
 */
package fenrivik.feature.booking.billing.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.billing.presentation.BookingBillingUiEvent
import fenrivik.feature.booking.billing.presentation.BookingBillingUiModel

interface BookingBillingComponent {
    fun presenter(): Presenter<BookingBillingUiEvent, BookingBillingUiModel>
}
