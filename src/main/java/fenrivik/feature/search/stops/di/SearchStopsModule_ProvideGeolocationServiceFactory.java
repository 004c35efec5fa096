/*
 * Supplies a GeolocationServiceDelegate by passing the provided Context to
 * SearchStopsModule.provideGeolocationService. The factory follows the same pattern as the
 * geolocation API factory but is a separate binding, so the two objects are built and cached
 * independently.
 */
package fenrivik.feature.search.stops.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.geolocation.settings.GeolocationServiceDelegate;

import javax.inject.Provider;

public final class SearchStopsModule_ProvideGeolocationServiceFactory implements Factory<GeolocationServiceDelegate> {
  public final SearchStopsModule module;

  public final Provider<Context> contextProvider;

  public SearchStopsModule_ProvideGeolocationServiceFactory(SearchStopsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeolocationServiceDelegate get() {
    // Every call asks the context provider and the module again. In the component, the single
    // instance injected into SearchStopsView comes from the DoubleCheck wrapper around this
    // factory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGeolocationService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchStopsModule_ProvideGeolocationServiceFactory create(SearchStopsModule module,
      Provider<Context> contextProvider) {
    return new SearchStopsModule_ProvideGeolocationServiceFactory(module, contextProvider);
  }

  public static GeolocationServiceDelegate provideGeolocationService(SearchStopsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGeolocationService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
