/*
 * Supplies a DiscountRepository that RepositoryModule builds from a Context and an ApiClient. get
 * resolves the Context before the client, then delegates to the static provideDiscountsRepository.
 * That helper throws NullPointerException if the module yields null. Nothing is cached here, so
 * every get resolves both providers and calls the module again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.repository.discount.DiscountRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDiscountsRepositoryFactory implements Factory<DiscountRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  /**
   * Yields the ApiClient type that the network module's client factory produces.
   */
  public final Provider<ApiClient> apiClientProvider;

  public RepositoryModule_ProvideDiscountsRepositoryFactory(RepositoryModule module,
                                                            Provider<Context> contextProvider,
                                                            Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DiscountRepository get() {
    return provideDiscountsRepository(module, contextProvider.get(), apiClientProvider.get());
  }

  public static RepositoryModule_ProvideDiscountsRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider) {
    return new RepositoryModule_ProvideDiscountsRepositoryFactory(module, contextProvider, apiClientProvider);
  }

  /**
   * Callers that hold both instances can use this directly and skip the providers.
   */
  public static DiscountRepository provideDiscountsRepository(RepositoryModule instance,
      Context context, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.provideDiscountsRepository(context, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
