/*
 * Declares session-scoped storage for search, order, payment choices and the last error, with
 * calls to start, validate and clear the session.
 */
package fenrivik.common.state

import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel

interface SessionState {

    fun start()

    fun isValid(): Boolean

    fun setSearchState(searchState: SearchState)
    /**
     * The return type is nullable, so callers must handle null.
     */
    fun getSearchState(): SearchState?

    fun setOrderState(orderState: OrderState)
    fun getOrderState(): OrderState?

    fun setPaymentMethod(paymentMethod: PaymentMethodModel?)
    fun getPaymentMethod(): PaymentMethodModel?

    fun setStoredPaymentMethods(storedPaymentMethods: List<PaymentMethodModel>?)
    fun getStoredPaymentMethods(): List<PaymentMethodModel>?

    fun setError(errorModel: ErrorModel?)
    fun getError(): ErrorModel?

    fun clear()

}
