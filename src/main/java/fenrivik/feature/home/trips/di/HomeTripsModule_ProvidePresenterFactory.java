/*
 * Builds the home-trips presenter by taking four dependencies from their providers and passing
 * them to HomeTripsModule.providePresenter. get resolves every provider again and calls the module
 * again each time. Without a caching wrapper such as the component's DoubleCheck, each call may
 * therefore yield a new presenter. The static providePresenter lets the same null check run
 * without a factory instance.
 */
package fenrivik.feature.home.trips.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.home.trips.presentation.HomeTripsUiEvent;
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel;
import fenrivik.feature.home.trips.usecase.RetrieveTripsUseCase;
import fenrivik.notifications.tripreminder.TripReminderScheduler;
import fenrivik.repository.document.DocumentRepository;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class HomeTripsModule_ProvidePresenterFactory
    implements Factory<Presenter<HomeTripsUiEvent, HomeTripsUiModel>> {
  public final HomeTripsModule module;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<TripReminderScheduler> tripReminderSchedulerProvider;

  public final Provider<DocumentRepository> documentsRepositoryProvider;

  public final Provider<RetrieveTripsUseCase> retrieveTripsUseCaseProvider;

  public HomeTripsModule_ProvidePresenterFactory(
      HomeTripsModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TripReminderScheduler> tripReminderSchedulerProvider,
      Provider<DocumentRepository> documentsRepositoryProvider,
      Provider<RetrieveTripsUseCase> retrieveTripsUseCaseProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.tripReminderSchedulerProvider = tripReminderSchedulerProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.retrieveTripsUseCaseProvider = retrieveTripsUseCaseProvider;
  }

  @Override
  public Presenter<HomeTripsUiEvent, HomeTripsUiModel> get() {
    // Providers are resolved in parameter order when get runs, not at construction. A failure in
    // any of them propagates out of get before the module method is reached.
    return providePresenter(
        module,
        userPreferencesProvider.get(),
        tripReminderSchedulerProvider.get(),
        documentsRepositoryProvider.get(),
        retrieveTripsUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; DaggerHomeTripsComponent.initialize uses this entry point when
   * wiring.
   */
  public static HomeTripsModule_ProvidePresenterFactory create(
      HomeTripsModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TripReminderScheduler> tripReminderSchedulerProvider,
      Provider<DocumentRepository> documentsRepositoryProvider,
      Provider<RetrieveTripsUseCase> retrieveTripsUseCaseProvider) {
    return new HomeTripsModule_ProvidePresenterFactory(
        module,
        userPreferencesProvider,
        tripReminderSchedulerProvider,
        documentsRepositoryProvider,
        retrieveTripsUseCaseProvider);
  }

  public static Presenter<HomeTripsUiEvent, HomeTripsUiModel> providePresenter(
      HomeTripsModule instance,
      UserPreferences userPreferences,
      TripReminderScheduler tripReminderScheduler,
      DocumentRepository documentRepository,
      RetrieveTripsUseCase retrieveTripsUseCase) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            userPreferences, tripReminderScheduler, documentRepository, retrieveTripsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
