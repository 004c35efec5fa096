/*
 * Builds the trip-documents object graph: Builder gathers an optional TripDocumentsModule and a
 * required ApplicationComponent, the private constructor runs initialize, and initialize links a
 * document repository provider from the parent to the module's presenter factory. Because that
 * factory is wrapped in DoubleCheck, the first presenter() call builds the presenter and every
 * later call on the same component returns it.
 */
package fenrivik.feature.trip.documents.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiEvent;
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiModel;
import fenrivik.repository.document.DocumentRepository;

import javax.inject.Provider;

public final class DaggerTripDocumentsComponent implements TripDocumentsComponent {
  public Provider<DocumentRepository> documentRepositoryProvider;

  public Provider<Presenter<TripDocumentsUiEvent, TripDocumentsUiModel>> providePresenterProvider;

  private DaggerTripDocumentsComponent(TripDocumentsModule tripDocumentsModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(tripDocumentsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The repository provider is assigned before the factory is created because create keeps the
   * reference it receives; the reverse order would capture null.
   */
  public final void initialize(final TripDocumentsModule tripDocumentsModuleParam,
      final ApplicationComponent applicationComponentParam) {

    this.documentRepositoryProvider = new fenrivik_common_di_ApplicationComponent_documentRepository(applicationComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            TripDocumentsModule_ProvidePresenterFactory.create(tripDocumentsModuleParam, documentRepositoryProvider));
  }

  @Override
  public Presenter<TripDocumentsUiEvent, TripDocumentsUiModel> presenter() {  
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public TripDocumentsModule tripDocumentsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {  }

    /**
     * Passing null throws NullPointerException immediately, so leaving this setter uncalled is the
     * only way to get the default module.
     */
    public Builder tripDocumentsModule(TripDocumentsModule tripDocumentsModule) {  
      this.tripDocumentsModule = Preconditions.checkNotNull(tripDocumentsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public TripDocumentsComponent build() {  
      // A missing module is replaced with a new TripDocumentsModule, but a missing
      // ApplicationComponent still makes checkBuilderRequirement throw IllegalStateException.
      if (tripDocumentsModule == null) {
        this.tripDocumentsModule = new TripDocumentsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTripDocumentsComponent(tripDocumentsModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_documentRepository implements Provider<DocumentRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_documentRepository(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DocumentRepository get() {  
      return Preconditions.checkNotNull(applicationComponent.documentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
