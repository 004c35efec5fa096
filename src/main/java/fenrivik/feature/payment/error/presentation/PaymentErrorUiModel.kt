/*
 * Dialog content as Android string resource ids; details is optional.
 */
package fenrivik.feature.payment.error.presentation

data class PaymentErrorUiModel(
    val header: Int,
    val general: Int,
    val details: Int? = null,
    val button: Int
)
