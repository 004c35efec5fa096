/*
 * Assigns a presenter to a view's presenter field, so a component can fill the view after
 * construction.
 */
package fenrivik.feature.notification.zenvoto;

import fenrivik.common.presentation.PresenterBase;

public final class DeepLinkProcessView_MembersInjector {
  public static void injectPresenter(
      DeepLinkProcessView instance,
      PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel> presenter) {
    instance.presenter = presenter;
  }
}
