/*
 * Decides which payment options the screen may offer by combining remote config flags with the
 * current order's settings. Both are read again on every property access.
 */
package fenrivik.feature.booking.guidance.presentation

import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.state.SessionState

class PaymentMethodsAccessHelper(
    private val sessionState: SessionState,
    private val remoteConfig: RemoteConfig
) {

    val creditCardEnabled: Boolean
        get() {
            val flagActive = remoteConfig.getBoolean("flag_payments_enabled_credit_card")
            // The order state is only consulted when the remote flag is on
            return flagActive && (sessionState.orderState?.creditCardEnabled ?: false)
        }

    /**
     * Like the card check, this is false when the flag is off, when there is no order state, or
     * when the order disallows PayPal.
     */
    val paypalEnabled: Boolean
        get() {
            val flagActive = remoteConfig.getBoolean("flag_payments_enabled_paypal")
            return flagActive && (sessionState.orderState?.paypalEnabled ?: false)
        }

    /**
     * Depends only on the remote flag, unlike the other two checks, which also consult the order
     * state.
     */
    val googlePayEnabled: Boolean
        get() = remoteConfig.getBoolean("flag_payments_enabled_google_pay")
}
