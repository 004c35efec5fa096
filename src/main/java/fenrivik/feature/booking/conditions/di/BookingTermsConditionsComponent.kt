/*
 * Declares the presenter this screen's dependency graph hands out, which takes back events and
 * renders ready models.
 */
package fenrivik.feature.booking.conditions.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiEvent
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiModel

interface BookingTermsConditionsComponent {

    fun presenter(): Presenter<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel>

}
