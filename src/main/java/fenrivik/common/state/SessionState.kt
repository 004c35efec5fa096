package fenrivik.common.state

import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel

/**
 * Every stored value is nullable, so callers must handle each being absent.
 */
interface SessionState {

    fun start()

    val isValid: Boolean

    var searchState: SearchState?

    var orderState: OrderState?

    var paymentMethod: PaymentMethodModel?

    var storedPaymentMethods: List<PaymentMethodModel>?

    var error: ErrorModel?

    fun clear()

}
