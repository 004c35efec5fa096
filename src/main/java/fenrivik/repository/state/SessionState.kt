package fenrivik.repository.state

import fenrivik.model.ErrorModel
import fenrivik.model.OrderState
import fenrivik.model.PaymentMethodModel
import fenrivik.model.SearchStateModel

/**
 * Class used to store current session state for restoration in emergency situations like:
 * - App crash
 * - Kill due to low memory
 * - OS restart - cold application launch
 * etc.
 */
interface SessionState {


    /** Check if current session was started in the current app process. False on cold app launch. */
    fun isValid(): Boolean


    /** Mark that app session is valid in current app process */
    fun start()


    /** Search state at the emergency moment to be able to restore it */
    var searchState: SearchStateModel?


    /** Order state at the emergency moment to be able to restore it */
    var orderState: OrderState?


    /** Payment method currently selected to be able to restore it later */
    var paymentMethod: PaymentMethodModel?


    /** Error to be restored */
    var error: ErrorModel?


    /** Stored payment methods to be able to restore it later */
    var storedPaymentMethods: List<PaymentMethodModel>?


    /** Clear current Session state */
    fun clear()
}
