/*
 * Supplies the create-trips use case for booking overview. It resolves the API client, the trip
 * and error model mappers and the session state, and forwards them to
 * BookingOverviewModule.provideCreateTripsUseCase. It has the same shape as the create-cart
 * factory, but uses TripModelMapper in place of CartModelMapper. The constructor only stores
 * references. get() resolves all four providers on each call, and the static method throws rather
 * than return null. Its Factory type matches the createTripsUseCaseProvider parameter of the
 * overview presenter factory.
 */
package fenrivik.feature.booking.overview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseInput;
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TripModelMapper;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class BookingOverviewModule_ProvideCreateTripsUseCaseFactory implements Factory<UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput>> {
  public final BookingOverviewModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<TripModelMapper> tripMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public final Provider<SessionState> sessionStateProvider;

  public BookingOverviewModule_ProvideCreateTripsUseCaseFactory(BookingOverviewModule module,
      Provider<ApiClient> apiProvider, Provider<TripModelMapper> tripMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tripMapperProvider = tripMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput> get() {
    // The trip mapper is resolved second, matching its position in the module method's parameter
    // list. The arguments are positional, so their order must follow that signature.
    return provideCreateTripsUseCase(module, apiProvider.get(), tripMapperProvider.get(), errorMapperProvider.get(), sessionStateProvider.get());
  }

  public static BookingOverviewModule_ProvideCreateTripsUseCaseFactory create(
      BookingOverviewModule module, Provider<ApiClient> apiProvider,
      Provider<TripModelMapper> tripMapperProvider, Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    // Same as the constructor. Callers can use it to wire the factory without writing new.
    return new BookingOverviewModule_ProvideCreateTripsUseCaseFactory(module, apiProvider, tripMapperProvider, errorMapperProvider, sessionStateProvider);
  }

  public static UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput> provideCreateTripsUseCase(
      BookingOverviewModule instance, ApiClient api, TripModelMapper tripMapper,
      ErrorModelMapper errorMapper, SessionState sessionState) {
    // Lets callers build the use case from ready instances. A null result from the module throws
    // here.
    return Preconditions.checkNotNull(instance.provideCreateTripsUseCase(api, tripMapper, errorMapper, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
