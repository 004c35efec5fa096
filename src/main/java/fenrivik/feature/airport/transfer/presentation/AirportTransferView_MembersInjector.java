/*
 * Assigns the presenter and tracker straight into the view's fields, which is how
 * DaggerAirportTransferComponent fills a view; neither setter checks its argument for null.
 */
package fenrivik.feature.airport.transfer.presentation;

import fenrivik.common.presentation.Presenter;
import fenrivik.tracking.Tracker;

public final class AirportTransferView_MembersInjector {
  public static void injectPresenter(AirportTransferView instance,
      Presenter<AirportTransferUiEvent, AirportTransferUiModel> presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(AirportTransferView instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
