/*
 * Defines a closed set of events for this presentation package. Most are singleton objects without
 * data, and two are data classes that carry a payload, so a `when` over HomeMoreUiEvent can cover
 * every case without an else branch.
 */
package fenrivik.feature.home.more.presentation

import fenrivik.model.CurrencyModel

sealed class HomeMoreUiEvent {

    /**
     * Only event that holds an email string; being a data class, two instances with equal emails
     * compare equal.
     */
    data class Password(val email: String) : HomeMoreUiEvent()

    object SignIn : HomeMoreUiEvent()

    object SignUp : HomeMoreUiEvent()

    object Logout : HomeMoreUiEvent()

    object PaymentMethods : HomeMoreUiEvent()

    object Travellers : HomeMoreUiEvent()

    object Addresses : HomeMoreUiEvent()

    object Notifications : HomeMoreUiEvent()

    /**
     * Carries the chosen CurrencyModel, whereas GetCurrencyList holds no data.
     */
    data class ChangeCurrency(val currency: CurrencyModel) : HomeMoreUiEvent()

    object GetCurrencyList : HomeMoreUiEvent()

    object Share : HomeMoreUiEvent()

    object Rate : HomeMoreUiEvent()

    object FAQ : HomeMoreUiEvent()

    object Chat : HomeMoreUiEvent()

    object Support : HomeMoreUiEvent()

    object About : HomeMoreUiEvent()

    object Privacy : HomeMoreUiEvent()

    object Imprint : HomeMoreUiEvent()

    object OpenSourceLicenses : HomeMoreUiEvent()

}
