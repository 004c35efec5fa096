/*
 * Defines three read-only data classes as the states of a sealed hierarchy, each holding one
 * snapshot of values.
 */
package fenrivik.feature.home.more.presentation

import fenrivik.model.CurrencyModel

sealed class HomeMoreUiModel {

    /**
     * Groups login state, optional user details and one enable flag per optional entry into a
     * single snapshot.
     */
    data class Initial(
        val isLoggedIn: Boolean,
        val userInfo: UserInfo?,
        val travellersEnabled: Boolean,
        val paymentMethodsEnabled: Boolean,
        val addressesEnabled: Boolean,
        val notificationsEnabled: Boolean,
        val supportChatEnabled: Boolean
    ) : HomeMoreUiModel()

    data class ChangedCurrency(
        val changeCurrencyEnabled: Boolean,
        val currency: CurrencyModel
    ) : HomeMoreUiModel()

    /**
     * Keeps the current currency apart from the list, with no check that the list contains it.
     */
    data class CurrencyList(
        val currentCurrency: CurrencyModel,
        val currencyList: List<CurrencyModel>
    ) : HomeMoreUiModel()

}
