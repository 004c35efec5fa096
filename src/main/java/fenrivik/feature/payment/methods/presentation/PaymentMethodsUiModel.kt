/*
 * The states the presenter renders: Loading, Empty, a non-empty list of payment methods, or an
 * error.
 */
package fenrivik.feature.payment.methods.presentation

import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel

sealed class PaymentMethodsUiModel {

    object Loading : PaymentMethodsUiModel()
    object Empty : PaymentMethodsUiModel()

    /**
     * The presenter builds this model only from a non-empty list.
     */
    data class PaymentMethods(
        val result: List<PaymentMethodModel>
    ) : PaymentMethodsUiModel()

    data class Error(
        val error: ErrorModel
    ) : PaymentMethodsUiModel()
}
