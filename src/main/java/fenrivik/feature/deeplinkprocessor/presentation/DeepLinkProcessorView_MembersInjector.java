/*
 * Assigns a presenter straight to the view's presenter field, so that field cannot be private.
 */
package fenrivik.feature.deeplinkprocessor.presentation;

import fenrivik.common.presentation.PresenterBase;

public final class DeepLinkProcessorView_MembersInjector {
  public static void injectPresenter(DeepLinkProcessorView instance,
      PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel> presenter) {
    instance.presenter = presenter;
  }
}
