/*
 * Static setters that write dependencies straight into SearchResultsView's fields, one field per
 * method. Because they assign instance fields directly, those fields cannot be private. No null
 * check is made, so whatever is passed, null included, is stored unchanged.
 */
package fenrivik.feature.search.results.presentation;

import fenrivik.common.helpers.LocaleHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.search.results.tracking.SearchResultTracker;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.widget.ad.AdManager;

public final class SearchResultsView_MembersInjector {
  public static void injectRemoteConfig(SearchResultsView instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLocaleHelper(SearchResultsView instance, LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }

  public static void injectPresenter(SearchResultsView instance,
      Presenter<SearchResultsUiEvent, SearchResultsUiModel> presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdManager(SearchResultsView instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectTracker(SearchResultsView instance, SearchResultTracker tracker) {
    instance.tracker = tracker;
  }
}
