/*
 * Writes the dependencies of an OutclickViewFallback into its fields: session state, tracker,
 * debug config manager and presenter. The fields are assigned directly, so they must be
 * non-private and in this package. Each method sets exactly one field and can be called in any
 * order.
 */
package fenrivik.feature.booking.outclick.presentation;

import fenrivik.common.presentation.Presenter;
import fenrivik.repository.debugmanager.DebugConfigManager;
import fenrivik.repository.state.SessionState;

public final class OutclickViewFallback_MembersInjector {
  public static void injectSessionState(OutclickViewFallback instance, SessionState sessionState) {
    // Plain assignment. A second call replaces the value the first call set.
    instance.sessionState = sessionState;
  }

  public static void injectTracker(OutclickViewFallback instance, OutclickTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDebugConfigManager(OutclickViewFallback instance,
      DebugConfigManager debugConfigManager) {
    instance.debugConfigManager = debugConfigManager;
  }

  public static void injectPresenter(OutclickViewFallback instance,
      Presenter<OutclickUiEvent, OutclickUiModel> presenter) {
    instance.presenter = presenter;
  }
}
