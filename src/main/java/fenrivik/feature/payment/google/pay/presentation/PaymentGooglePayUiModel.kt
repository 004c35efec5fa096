/*
 * Lists the states the presenter renders: Loading on attach, Ready after successful
 * initialization, and four error cases grouped under Error.
 */
package fenrivik.feature.payment.google.pay.presentation

sealed class PaymentGooglePayUiModel {

    object Loading : PaymentGooglePayUiModel()

    sealed class Error : PaymentGooglePayUiModel() {
        object GooglePayUnavailable : Error()
        object PaymentMethodSelectionFailed : Error()
        object Connectivity : Error()
        object General : Error()
    }

    object Ready : PaymentGooglePayUiModel()
}
