/*
 * Builds a new Dagger component on each call, wiring in the application component and a module
 * that holds a weak reference to this view and its transaction amount, then injects the view.
 */
@file:JvmName("PaymentGooglePayComponentKt")

package fenrivik.feature.payment.google.pay.di

import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayView
import fenrivik.getApplicationComponent

import java.lang.ref.WeakReference

fun PaymentGooglePayView.injectDependencies() {
    DaggerPaymentGooglePayComponent
        .builder()
        .applicationComponent(getApplicationComponent())
        .paymentGooglePayModule(PaymentGooglePayModule(WeakReference(this), transactionInfo))
        .build()
        .inject(this)
}
