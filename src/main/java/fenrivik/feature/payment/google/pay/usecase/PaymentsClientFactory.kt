/*
 * Builds a Google Pay PaymentsClient for the production wallet environment, making a new client
 * each time it is called.
 */
package fenrivik.feature.payment.google.pay.usecase

import android.content.Context

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

class PaymentsClientFactory constructor(
    private val context: Context
) {

    /**
     * Fixed at production, so every client from this factory uses the live Google Pay environment.
     */
    private val walletEnvironment = WalletConstants.ENVIRONMENT_PRODUCTION

    fun getPaymentsClient(): PaymentsClient {
        return Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder().setEnvironment(walletEnvironment).build()
        )
    }
}
