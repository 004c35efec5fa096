/*
 * Holds the in-memory state of one session (search, order, chosen and stored payment methods, last
 * error) and ties its validity to the current process. start() writes the process id into
 * persistentState, and isValid() compares that stored id with the running process. If the process
 * dies and restarts, the in-memory fields are empty and the persisted id no longer matches, so the
 * session reads as invalid. clear() drops only the in-memory fields and never touches the
 * persisted id.
 */
package fenrivik.common.state

import android.os.Process
import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel
import java.util.Collections

internal class SessionStateImpl(
        private val persistentState: PersistentState
) : SessionState {
    private var searchState : SearchState? = null
    private var orderState : OrderState? = null
    private var paymentMethod : PaymentMethodModel? = null
    private var errorModel : ErrorModel? = null
    private var storedPaymentMethods : MutableList<PaymentMethodModel>? = null

    override fun start() {
        persistentState.sessionId = Process.myPid()
    }

    /**
     * Example: if start() ran as process 1234 and the app now runs as 5678, this returns false
     * until start() is called again.
     */
    override fun isValid() : Boolean = persistentState.sessionId == Process.myPid()

    override fun setSearchState(searchState: SearchState) {
        this.searchState = searchState
    }

    override fun getSearchState() : SearchState? = searchState

    override fun setOrderState(orderState: OrderState) {
        this.orderState = orderState
    }

    override fun getOrderState(): OrderState? = orderState

    override fun setPaymentMethod(paymentMethod : PaymentMethodModel?) {
        this.paymentMethod = paymentMethod
    }

    override fun getPaymentMethod() : PaymentMethodModel? = paymentMethod

    /**
     * Copies the contents into a list this class owns, so later changes to the caller's list are
     * not seen here.
     */
    override fun setStoredPaymentMethods(storedPaymentMethods: List<PaymentMethodModel>?) {
        if (storedPaymentMethods == null) {
            // Clearing before dropping the reference empties any view handed out earlier, instead
            // of leaving it with stale entries.
            this.storedPaymentMethods?.clear()
            this.storedPaymentMethods = null
            return
        } else if (this.storedPaymentMethods == null) {
            this.storedPaymentMethods = mutableListOf()
        } else {
            this.storedPaymentMethods?.clear()
        }
        this.storedPaymentMethods?.addAll(storedPaymentMethods)
    }
    /**
     * Gives back a read-only view of the live list, so a later setStoredPaymentMethods call
     * changes what an earlier caller sees.
     */
    override fun getStoredPaymentMethods(): List<PaymentMethodModel>? =
            storedPaymentMethods?.let { Collections.unmodifiableList(it) }

    override fun setError(errorModel: ErrorModel?) {
        this.errorModel = errorModel
    }

    override fun getError(): ErrorModel? {
        return errorModel
    }

    /**
     * isValid() is unaffected because the persisted session id stays as it was.
     */
    override fun clear() {
        searchState = null
        orderState = null
        paymentMethod = null
        errorModel = null
        storedPaymentMethods = null
    }

    /**
     * Only validity, search state and order state are printed; payment and error fields are left
     * out.
     */
    override fun toString(): String {
        return """
            ====Session State====
            Is session state valid : ${isValid()}
            
            $searchState
              
            $orderState
            =====================
            """.trimIndent()
    }
}
