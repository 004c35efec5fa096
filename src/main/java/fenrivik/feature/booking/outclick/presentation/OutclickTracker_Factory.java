/*
 * Builds OutclickTracker directly through its constructor, passing a resolved Tracker and
 * SessionState. No module is involved. get() resolves both providers on each call and forwards to
 * newInstance, so each call creates a new tracker.
 */
package fenrivik.feature.booking.outclick.presentation;

import dagger.internal.Factory;

import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class OutclickTracker_Factory implements Factory<OutclickTracker> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<SessionState> sessionStateProvider;

  public OutclickTracker_Factory(Provider<Tracker> trackerProvider,
      Provider<SessionState> sessionStateProvider) {
    this.trackerProvider = trackerProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public OutclickTracker get() {
    // Provider order matches the constructor's parameter order: tracker first, then session state.
    return newInstance(trackerProvider.get(), sessionStateProvider.get());
  }

  public static OutclickTracker_Factory create(Provider<Tracker> trackerProvider,
      Provider<SessionState> sessionStateProvider) {
    return new OutclickTracker_Factory(trackerProvider, sessionStateProvider);
  }

  /**
   * Uses plain construction with no null check, unlike the module-backed factories.
   */
  public static OutclickTracker newInstance(Tracker tracker, SessionState sessionState) {
    return new OutclickTracker(tracker, sessionState);
  }
}
