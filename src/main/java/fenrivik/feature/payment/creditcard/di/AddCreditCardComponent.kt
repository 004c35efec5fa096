/*
 * Declares the one entry point that hands out the add-card presenter, typed by its UI event and UI
 * model.
 */
package fenrivik.feature.payment.creditcard.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiEvent
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiModel

interface AddCreditCardComponent {

  fun presenter(): Presenter<AddCreditCardUiEvent, AddCreditCardUiModel>
}
