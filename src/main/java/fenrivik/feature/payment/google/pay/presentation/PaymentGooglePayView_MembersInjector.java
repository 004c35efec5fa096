/*
 * Assigns a given presenter straight into a PaymentGooglePayView's field, so a view built
 * elsewhere receives its presenter afterwards.
 */
package fenrivik.feature.payment.google.pay.presentation;

import fenrivik.common.presentation.Presenter;

public final class PaymentGooglePayView_MembersInjector {
  public static void injectPresenter(
      PaymentGooglePayView instance,
      Presenter<PaymentGooglePayUiEvent, PaymentGooglePayUiModel> presenter) {
    instance.presenter = presenter;
  }
}
