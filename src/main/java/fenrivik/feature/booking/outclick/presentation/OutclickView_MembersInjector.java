/*
 * Field-injection helpers for OutclickView, covering the session state, tracker and presenter.
 * Each setter assigns exactly one field directly, so each field must be visible within this
 * package.
 */
package fenrivik.feature.booking.outclick.presentation;

import fenrivik.common.presentation.Presenter;
import fenrivik.repository.state.SessionState;

public final class OutclickView_MembersInjector {
  public static void injectSessionState(OutclickView instance, SessionState sessionState) {
    instance.sessionState = sessionState;
  }

  public static void injectTracker(OutclickView instance, OutclickTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPresenter(OutclickView instance,
      Presenter<OutclickUiEvent, OutclickUiModel> presenter) {
    instance.presenter = presenter;
  }
}
