/*
 * Records whether one fare's payment succeeded in the session's order state, working on the
 * default dispatcher. A paid result adds the input's booking token to the paid set, and any other
 * result adds it to the failed set. A copy of the order state with both sets then replaces the old
 * one.
 */
package fenrivik.feature.payment.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateOrderPaymentUseCase(
        private val sessionState: SessionState
) : UseCase<UpdateOrderPaymentUseCaseInput, Unit> {

    override suspend fun execute(input: UpdateOrderPaymentUseCaseInput) = withContext(Dispatchers.Default) {
        val (fareBookingToken, paid) = input

        // Throws when the session has no order state. Missing fare sets start empty, and adding a
        // token that is already in a set leaves the set unchanged.
        requireNotNull(sessionState.orderState).let { orderState ->
            val paidFares = orderState.paidFares?.toMutableSet() ?: mutableSetOf()
            val failedFares = orderState.failedFares?.toMutableSet() ?: mutableSetOf()

            when {
                paid -> paidFares.add(fareBookingToken)
                else -> failedFares.add(fareBookingToken)
            }

            sessionState.orderState = orderState.copy(
                    paidFares = paidFares,
                    failedFares = failedFares
            )
        }

        UseCaseResult.Success(Unit)
    }
}
