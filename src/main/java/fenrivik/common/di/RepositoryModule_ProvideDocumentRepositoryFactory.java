/*
 * Supplies a DocumentRepository from RepositoryModule, given a Context and an ApiConfig. get
 * resolves the Context, then the config, and forwards both to the static
 * provideDocumentRepository. Its checkNotNull throws NullPointerException on a null result.
 * Nothing is stored, so each get call resolves both again and runs the module method again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiConfig;
import fenrivik.repository.document.DocumentRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDocumentRepositoryFactory implements Factory<DocumentRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  /**
   * Although it is named clientConfigProvider, it yields an ApiConfig, which is passed as the
   * module method's second argument.
   */
  public final Provider<ApiConfig> clientConfigProvider;

  public RepositoryModule_ProvideDocumentRepositoryFactory(RepositoryModule module,
                                                           Provider<Context> contextProvider,
                                                           Provider<ApiConfig> clientConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public DocumentRepository get() {
    // A throw from the Context provider skips both the config provider and the module.
    return provideDocumentRepository(module, contextProvider.get(), clientConfigProvider.get());
  }

  public static RepositoryModule_ProvideDocumentRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<ApiConfig> clientConfigProvider) {
    return new RepositoryModule_ProvideDocumentRepositoryFactory(module, contextProvider, clientConfigProvider);
  }

  public static DocumentRepository provideDocumentRepository(RepositoryModule instance,
      Context context, ApiConfig clientConfig) {
    return Preconditions.checkNotNull(instance.provideDocumentRepository(context, clientConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
