/*
 * Builds a GdprTermsUseCase from an ApiClient supplied by a Provider; get() makes a fresh instance
 * on every call, while newInstance serves callers that already hold an ApiClient.
 */
package fenrivik.feature.startup.gdpr.presentation;

import dagger.internal.Factory;

import fenrivik.api.ApiClient;

import javax.inject.Provider;

public final class GdprTermsUseCase_Factory implements Factory<GdprTermsUseCase> {
  public final Provider<ApiClient> apiProvider;

  public GdprTermsUseCase_Factory(Provider<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GdprTermsUseCase get() {
    // Nothing is cached, so each call reads the provider again and constructs a new use case.
    return newInstance(apiProvider.get());
  }

  public static GdprTermsUseCase_Factory create(Provider<ApiClient> apiProvider) {
    return new GdprTermsUseCase_Factory(apiProvider);
  }

  public static GdprTermsUseCase newInstance(ApiClient api) {
    return new GdprTermsUseCase(api);
  }
}
