/*
 * Yields the SearchResultTracker from the module and five inputs: the Tracker, ApiConfig,
 * UserPreferences, SessionState and RemoteConfig. get() pulls one value from each provider, left
 * to right, and passes them through the static provideSearchResultTracker, which calls the module
 * and throws a NullPointerException if it returns null. The tracker type matches the presenter
 * factory's searchResultTrackerProvider.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiConfig;
import fenrivik.feature.search.results.tracking.SearchResultTracker;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideSearchResultTrackerFactory implements Factory<SearchResultTracker> {
  public final SearchResultsModule module;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ApiConfig> apiConfigProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only stores the providers and resolves no dependency until get(); a null provider passed here
   * surfaces as a NullPointerException at that point.
   */
  public SearchResultsModule_ProvideSearchResultTrackerFactory(SearchResultsModule module, Provider<Tracker> trackerProvider, Provider<ApiConfig> apiConfigProvider, Provider<UserPreferences> userPreferencesProvider, Provider<SessionState> sessionStateProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SearchResultTracker get() {    return provideSearchResultTracker(module, trackerProvider.get(), apiConfigProvider.get(), userPreferencesProvider.get(), sessionStateProvider.get(), remoteConfigProvider.get());  }

  public static SearchResultsModule_ProvideSearchResultTrackerFactory create(SearchResultsModule module, Provider<Tracker> trackerProvider, Provider<ApiConfig> apiConfigProvider, Provider<UserPreferences> userPreferencesProvider, Provider<SessionState> sessionStateProvider, Provider<RemoteConfig> remoteConfigProvider) {    return new SearchResultsModule_ProvideSearchResultTrackerFactory(module, trackerProvider, apiConfigProvider, userPreferencesProvider, sessionStateProvider, remoteConfigProvider);  }

  /**
   * Static entry that skips the providers when all five values are already resolved; the module
   * receives them in this parameter order.
   */
  public static SearchResultTracker provideSearchResultTracker(SearchResultsModule instance, Tracker tracker, ApiConfig apiConfig, UserPreferences userPreferences, SessionState sessionState, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(
        instance.provideSearchResultTracker(tracker, apiConfig, userPreferences, sessionState, remoteConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
