/*
 * Wraps the module's providePresenter method as a Provider for the trip-documents presenter: every
 * get() pulls a DocumentRepository from the repository provider and builds a new presenter from
 * it, leaving any caching to the caller.
 */
package fenrivik.feature.trip.documents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiEvent;
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiModel;
import fenrivik.repository.document.DocumentRepository;

import javax.inject.Provider;

public final class TripDocumentsModule_ProvidePresenterFactory implements Factory<Presenter<TripDocumentsUiEvent, TripDocumentsUiModel>> {
  public final TripDocumentsModule module;

  public final Provider<DocumentRepository> repositoryProvider;

  public TripDocumentsModule_ProvidePresenterFactory(TripDocumentsModule module,
      Provider<DocumentRepository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Presenter<TripDocumentsUiEvent, TripDocumentsUiModel> get() {  
    return providePresenter(module, repositoryProvider.get());
  }

  public static TripDocumentsModule_ProvidePresenterFactory create(TripDocumentsModule module,
      Provider<DocumentRepository> repositoryProvider) {  
    return new TripDocumentsModule_ProvidePresenterFactory(module, repositoryProvider);
  }

  /**
   * Callable without a factory instance; a null presenter from the module throws
   * NullPointerException rather than reaching callers.
   */
  public static Presenter<TripDocumentsUiEvent, TripDocumentsUiModel> providePresenter(
      TripDocumentsModule instance, DocumentRepository repository) {  
    return Preconditions.checkNotNull(instance.providePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
