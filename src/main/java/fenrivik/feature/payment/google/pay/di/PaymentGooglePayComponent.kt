/*
 * Declares the injection entry point that fills in a PaymentGooglePayView's dependencies.
 */
package fenrivik.feature.payment.google.pay.di

import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayView

interface PaymentGooglePayComponent {

    fun inject(view: PaymentGooglePayView)
}
