package fenrivik.model.mapper

import fenrivik.api.model.payment.PaymentAuthDto
import fenrivik.model.PaymentAuthModel

class PaymentAuthModelMapper {

    /**
     * This is a field-for-field copy that renames isActionRequired to requiresAction and
     * clientSecret to secret.
     */
    fun map(dto: PaymentAuthDto): PaymentAuthModel {
        return PaymentAuthModel(
                requiresAction = dto.isActionRequired,
                paymentToken = dto.paymentToken,
                secret = dto.clientSecret
        )
    }
}
