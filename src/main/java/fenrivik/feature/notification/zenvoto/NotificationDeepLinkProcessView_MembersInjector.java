/*
 * Writes a presenter for the deep-link process view straight into the view's presenter field,
 * replacing whatever it held before.
 */
package fenrivik.feature.notification.zenvoto;

import fenrivik.common.presentation.PresenterBase;

public final class NotificationDeepLinkProcessView_MembersInjector {
    public static void injectPresenter(NotificationDeepLinkProcessView instance,
            PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel> presenter) {
        instance.presenter = presenter;
    }
}
