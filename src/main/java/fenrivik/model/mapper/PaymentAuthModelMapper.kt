/*
 * Copies payment-authorisation fields into PaymentAuthModel. A missing payment token or client
 * secret throws NullPointerException.
 */
package fenrivik.model.mapper

import fenrivik.api.model.payment.PaymentAuthDto
import fenrivik.model.PaymentAuthModel

class PaymentAuthModelMapper {

    fun map(dto: PaymentAuthDto): PaymentAuthModel {
        return PaymentAuthModel(
                isActionRequired = dto.isActionRequired,
                paymentToken = dto.paymentToken!!,
                clientSecret = dto.clientSecret!!
        )
    }
}
