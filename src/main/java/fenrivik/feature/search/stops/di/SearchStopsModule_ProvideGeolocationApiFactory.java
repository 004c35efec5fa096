/*
 * Supplies a GeolocationApi by fetching a Context from the stored provider and calling
 * SearchStopsModule.provideGeolocationApi with it. The static variant makes the same call for a
 * caller that already holds the module and context.
 */
package fenrivik.feature.search.stops.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.geolocation.api.GeolocationApi;

import javax.inject.Provider;

public final class SearchStopsModule_ProvideGeolocationApiFactory implements Factory<GeolocationApi> {
  public final SearchStopsModule module;

  public final Provider<Context> contextProvider;

  public SearchStopsModule_ProvideGeolocationApiFactory(SearchStopsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeolocationApi get() {
    // There is no caching at this level, so each get() builds through the module again. The
    // component wraps this factory in DoubleCheck to keep a single instance. A null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGeolocationApi(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchStopsModule_ProvideGeolocationApiFactory create(SearchStopsModule module,
      Provider<Context> contextProvider) {
    return new SearchStopsModule_ProvideGeolocationApiFactory(module, contextProvider);
  }

  public static GeolocationApi provideGeolocationApi(SearchStopsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGeolocationApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
