/*
 * Builds RetrieveTripsUseCase by resolving five providers: ticket repository, user preferences,
 * API client, ticket mapper and error mapper. It passes them to
 * HomeTripsModule.providesUseCaseRetrieveTrip. Each get resolves the providers and calls the
 * module again. The component wraps this factory in DoubleCheck, so that happens once per
 * component.
 */
package fenrivik.feature.home.trips.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.feature.home.trips.usecase.RetrieveTripsUseCase;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TicketModelMapper;
import fenrivik.repository.ticket.TicketRepository;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class HomeTripsModule_ProvidesUseCaseRetrieveTripFactory
    implements Factory<RetrieveTripsUseCase> {
  public final HomeTripsModule module;

  public final Provider<TicketRepository> localRepoProvider;

  public final Provider<UserPreferences> preferencesProvider;

  public final Provider<ApiClient> apiProvider;

  public final Provider<TicketModelMapper> ticketsMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public HomeTripsModule_ProvidesUseCaseRetrieveTripFactory(
      HomeTripsModule module,
      Provider<TicketRepository> localRepoProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiClient> apiProvider,
      Provider<TicketModelMapper> ticketsMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.localRepoProvider = localRepoProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.ticketsMapperProvider = ticketsMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public RetrieveTripsUseCase get() {
    // All five dependencies are obtained, in the module method's parameter order, before the
    // module method runs. If any provider throws, the module is never called.
    return providesUseCaseRetrieveTrip(
        module,
        localRepoProvider.get(),
        preferencesProvider.get(),
        apiProvider.get(),
        ticketsMapperProvider.get(),
        errorMapperProvider.get());
  }

  /**
   * Equivalent to the constructor; DaggerHomeTripsComponent.initialize uses this entry point when
   * wiring.
   */
  public static HomeTripsModule_ProvidesUseCaseRetrieveTripFactory create(
      HomeTripsModule module,
      Provider<TicketRepository> localRepoProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiClient> apiProvider,
      Provider<TicketModelMapper> ticketsMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new HomeTripsModule_ProvidesUseCaseRetrieveTripFactory(
        module,
        localRepoProvider,
        preferencesProvider,
        apiProvider,
        ticketsMapperProvider,
        errorMapperProvider);
  }

  public static RetrieveTripsUseCase providesUseCaseRetrieveTrip(
      HomeTripsModule instance,
      TicketRepository ticketRepository,
      UserPreferences userPreferences,
      ApiClient apiClient,
      TicketModelMapper ticketModelMapper,
      ErrorModelMapper errorModelMapper) {
    // Rejects a null use case from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesUseCaseRetrieveTrip(
            ticketRepository, userPreferences, apiClient, ticketModelMapper, errorModelMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
