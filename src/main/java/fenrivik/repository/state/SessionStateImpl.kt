/*
 * Keeps the restorable session data in plain in-memory fields and ties its validity to the process
 * id saved through PersistentState. start saves the current pid, and isValid compares the saved
 * pid with the current one. clear resets the pid and every field. When the process dies the fields
 * are lost and the next process gets a new pid, so isValid stays false until start runs again.
 */
package fenrivik.repository.state

import android.os.Process
import fenrivik.model.ErrorModel
import fenrivik.model.OrderState
import fenrivik.model.PaymentMethodModel
import fenrivik.model.SearchStateModel
import java.util.Collections

internal class SessionStateImpl(private val persistentState: PersistentState) : SessionState {
    override var searchState: SearchStateModel? = null
    override var orderState: OrderState? = null
    override var paymentMethod: PaymentMethodModel? = null
    override var error: ErrorModel? = null
    private var storedPaymentMethodsList: MutableList<PaymentMethodModel>? = null

    override fun start() {
        persistentState.sessionId = Process.myPid()
    }

    override fun isValid(): Boolean {
        // Example: start ran in pid 4210 and the restarted process is 5133, so this gives false.
        return persistentState.sessionId == Process.myPid()
    }

    override fun clear() {
        persistentState.sessionId = 0 // 0 is reserved for the kernel scheduler, so no app process matches it
        searchState = null
        orderState = null
        paymentMethod = null
        error = null
        storedPaymentMethodsList = null
    }

    override fun toString(): String {
        return """
    ====Session State====
    Is session state valid : ${isValid()}
    
    ${searchState.toString()}
      
    ${orderState.toString()}
    =====================
    """.trimIndent()
    }

    /**
     * Reads return a read-only view of the internal list. Writes copy the given elements in, so
     * later changes to the caller's list are not seen. Null drops the list, and an empty list is
     * kept as empty.
     */
    override var storedPaymentMethods: List<PaymentMethodModel>?
        get() = storedPaymentMethodsList?.let { Collections.unmodifiableList(it) }
        set(value) {
            value.let {
                if (it == null) {
                    storedPaymentMethodsList?.clear()
                    storedPaymentMethodsList = null
                } else {
                    storedPaymentMethodsList?.let {
                        it?.clear()
                    } ?: run {
                        storedPaymentMethodsList = mutableListOf<PaymentMethodModel>()
                    }
                    storedPaymentMethodsList?.addAll(it)
                }
            }
        }
}
