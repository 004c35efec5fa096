/*
 * Sets the presenter, tracker and geolocation service fields of a SearchStopsView directly. Each
 * static method writes exactly one field and performs no null check.
 */
package fenrivik.feature.search.stops.presentation;

import fenrivik.common.presentation.PresenterBase;
import fenrivik.geolocation.settings.GeolocationServiceDelegate;
import fenrivik.tracking.Tracker;

public final class SearchStopsView_MembersInjector {
  /**
   * The view's presenter field must accept this generic PresenterBase type and be visible within
   * the package for this assignment to compile.
   */
  public static void injectPresenter(SearchStopsView instance,
      PresenterBase<SearchStopsUiEvent, SearchStopsUiModel> presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(SearchStopsView instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectGeolocationService(SearchStopsView instance,
      GeolocationServiceDelegate geolocationService) {
    instance.geolocationService = geolocationService;
  }
}
