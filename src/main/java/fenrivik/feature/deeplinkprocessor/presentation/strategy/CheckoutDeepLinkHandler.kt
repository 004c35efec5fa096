/*
 * Turns a checkout deep link into a started session. It resolves a currency, fetches the cart,
 * then fetches the first trip and, if the cart lists more, the second, all in that currency. Use
 * case failures become null, and a missing cart or first trip makes handle return false. Session
 * state is written only after every fetch, so a false result leaves it unchanged.
 */
package fenrivik.feature.deeplinkprocessor.presentation.strategy

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.deeplinkprocessor.presentation.DeepLink
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartInput
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartOutput
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripInput
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripOutput
import fenrivik.model.CartModel
import fenrivik.model.CurrencyModel
import fenrivik.model.OrderState
import fenrivik.model.SearchStateModel
import fenrivik.model.TripModel
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.state.SessionState

class CheckoutDeepLinkHandler(
    @JvmField val sessionState: SessionState,
    @JvmField val retrieveTripUseCase: UseCase<RetrieveTripInput, RetrieveTripOutput>,
    @JvmField val retrieveCartUseCase: UseCase<RetrieveCartInput, RetrieveCartOutput>,
    @JvmField val currencyRepository: CurrencyRepository
) {

    suspend fun handle(checkout: DeepLink.Checkout): Boolean {
        // Falls back to the repository's current currency when the link has no code or the lookup
        // gives null.
        val currency = checkout.currencyCode?.let {
            currencyRepository.getCurrency(it)
        } ?: currencyRepository.currentCurrency

        val cart = retrieveCartData(checkout.cartId, currency) ?: return false

        // The first trip id is the outbound leg; an empty tripIds list makes first() throw instead
        // of returning false.
        val primaryTrip = retrieveTripData(cart.tripIds.first(), currency) ?: return false

        // Only index 1 is read; if this fetch fails it gives null, so the session is stored as
        // one-way rather than aborting.
        val returnTrip = if (cart.tripIds.size > 1) {
            retrieveTripData(cart.tripIds[1], currency)
        } else {
            null
        }

        sessionState.start()
        sessionState.searchState =
            SearchStateModel(
                currency = currency,
                outboundSearchId = primaryTrip.searchId,
                inboundSearchId = returnTrip?.searchId,
                passengers = primaryTrip.passengers
            )

        sessionState.orderState =
            OrderState(
                outboundTrip = primaryTrip,
                inboundTrip = returnTrip,
                cart = cart
            )

        return true
    }

    suspend fun retrieveCartData(
        cartId: String,
        currency: CurrencyModel
    ): CartModel? {
        // Any failure detail is dropped here, so handle only sees null.
        return when (val result = retrieveCartUseCase.execute(RetrieveCartInput(cartId, currency))) {
            is UseCaseResult.Success -> result.value.cart
            is UseCaseResult.Failure -> null
        }
    }

    suspend fun retrieveTripData(
        tripId: String,
        currency: CurrencyModel
    ): TripModel? {
        // Uses the same mapping as retrieveCartData and serves both the outbound and return trips.
        return when (val result = retrieveTripUseCase.execute(RetrieveTripInput(tripId, currency))) {
            is UseCaseResult.Success -> result.value.trip
            is UseCaseResult.Failure -> null
        }
    }
}
