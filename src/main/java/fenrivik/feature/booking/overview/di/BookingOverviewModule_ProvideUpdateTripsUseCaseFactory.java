/*
 * Supplies the update-trips use case on demand: each get() resolves one ApiClient,
 * TripModelMapper, ErrorModelMapper and SessionState from its providers and passes them, with the
 * module, to the module's provideUpdateTripsUseCase. The result is checked for null before it is
 * handed out. create() only stores the providers, so no dependency is touched until get() runs.
 * The static provideUpdateTripsUseCase lets callers that already hold resolved values skip the
 * providers.
 */
package fenrivik.feature.booking.overview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseInput;
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TripModelMapper;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class BookingOverviewModule_ProvideUpdateTripsUseCaseFactory implements Factory<UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput>> {
  /**
   * Module instance whose provideUpdateTripsUseCase method actually builds the use case; this
   * class only gathers its arguments.
   */
  public final BookingOverviewModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<TripModelMapper> tripMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public final Provider<SessionState> sessionStateProvider;

  public BookingOverviewModule_ProvideUpdateTripsUseCaseFactory(
      BookingOverviewModule module,
      Provider<ApiClient> apiProvider,
      Provider<TripModelMapper> tripMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tripMapperProvider = tripMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput> get() {
    // All four providers are asked again on every call, and nothing is cached here, so repeated
    // calls may build new use cases; DaggerBookingOverviewComponent wraps this factory in
    // DoubleCheck to keep one.
    return provideUpdateTripsUseCase(
        module,
        apiProvider.get(),
        tripMapperProvider.get(),
        errorMapperProvider.get(),
        sessionStateProvider.get());
  }

  /**
   * Same as the constructor; no provider is called at this point, so providers whose values are
   * not ready yet may be passed in.
   */
  public static BookingOverviewModule_ProvideUpdateTripsUseCaseFactory create(
      BookingOverviewModule module,
      Provider<ApiClient> apiProvider,
      Provider<TripModelMapper> tripMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    return new BookingOverviewModule_ProvideUpdateTripsUseCaseFactory(
        module,
        apiProvider,
        tripMapperProvider,
        errorMapperProvider,
        sessionStateProvider);
  }

  public static UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput> provideUpdateTripsUseCase(
      BookingOverviewModule instance,
      ApiClient api,
      TripModelMapper tripMapper,
      ErrorModelMapper errorModelMapper,
      SessionState sessionState) {
    // A null from the module method turns into a NullPointerException carrying this message,
    // rather than a null leaking into the presenter's dependencies.
    return Preconditions.checkNotNull(
        instance.provideUpdateTripsUseCase(api, tripMapper, errorModelMapper, sessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
