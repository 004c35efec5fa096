/*
 * Supplies an AdManager by resolving the context, tracker and remote config from their providers
 * on each get(), then passing them to SearchResultsModule.provideAdManager. It keeps no cached
 * result, so each get() calls the module again; the component wraps it in DoubleCheck to create
 * the ad manager only once.
 */
package fenrivik.feature.search.results.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.tracking.Tracker;
import fenrivik.widget.ad.AdManager;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideAdManagerFactory implements Factory<AdManager> {
  public final SearchResultsModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public SearchResultsModule_ProvideAdManagerFactory(SearchResultsModule module,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * All three providers are resolved on every call, in argument order.
   */
  @Override
  public AdManager get() {
    return provideAdManager(module, contextProvider.get(), trackerProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static constructor the component uses when wiring; it only stores the given references.
   */
  public static SearchResultsModule_ProvideAdManagerFactory create(SearchResultsModule module,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SearchResultsModule_ProvideAdManagerFactory(module, contextProvider, trackerProvider, remoteConfigProvider);
  }

  /**
   * Callable with plain objects instead of providers; a null result from the module throws a
   * NullPointerException with this message.
   */
  public static AdManager provideAdManager(SearchResultsModule instance, Context context,
      Tracker tracker, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideAdManager(context, tracker, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
