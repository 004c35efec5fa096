/*
 * Supplies the create-cart use case for booking overview. It does this by resolving the API
 * client, the cart and error model mappers and the session state, then passing them to
 * BookingOverviewModule.provideCreateCartUseCase. The constructor, or create, only stores the
 * module and four providers. Each get() resolves the providers in field order, then calls the
 * static provideCreateCartUseCase, which throws if the module returns null. Nothing is cached
 * here, so each get() builds a new use case unless the module itself returns a shared one.
 */
package fenrivik.feature.booking.overview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseInput;
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseOutput;
import fenrivik.model.mapper.CartModelMapper;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

/**
 * Its output type matches the createCartUseCaseProvider parameter of
 * BookingOverviewModule_ProvidePresenterFactory, so it can be plugged in there.
 */
public final class BookingOverviewModule_ProvideCreateCartUseCaseFactory implements Factory<UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput>> {
  public final BookingOverviewModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<CartModelMapper> cartMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public final Provider<SessionState> sessionStateProvider;

  public BookingOverviewModule_ProvideCreateCartUseCaseFactory(BookingOverviewModule module,
      Provider<ApiClient> apiProvider, Provider<CartModelMapper> cartMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cartMapperProvider = cartMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput> get() {
    // Provider resolution order is api, cart mapper, error mapper, session state. If an earlier
    // provider throws, the later ones are not resolved.
    return provideCreateCartUseCase(module, apiProvider.get(), cartMapperProvider.get(), errorMapperProvider.get(), sessionStateProvider.get());
  }

  public static BookingOverviewModule_ProvideCreateCartUseCaseFactory create(
      BookingOverviewModule module, Provider<ApiClient> apiProvider,
      Provider<CartModelMapper> cartMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    // Same as the constructor. Callers can use it to wire the factory without writing new.
    return new BookingOverviewModule_ProvideCreateCartUseCaseFactory(module, apiProvider, cartMapperProvider, errorMapperProvider, sessionStateProvider);
  }

  public static UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput> provideCreateCartUseCase(
      BookingOverviewModule instance, ApiClient api, CartModelMapper cartMapper,
      ErrorModelMapper errorMapper, SessionState sessionState) {
    // Turns a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCreateCartUseCase(api, cartMapper, errorMapper, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
