/*
 * Supplies the create-order use case for booking guidance. It pulls an ApiClient, Tracker,
 * ErrorModelMapper and SessionState from their providers and hands them to
 * BookingGuidanceModule.provideCreateOrderUseCase. The component gets an instance through create()
 * and calls get(). The static provideCreateOrderUseCase also lets callers invoke the module
 * directly with objects they already hold. A null result from the module is rejected rather than
 * passed on.
 */
package fenrivik.feature.booking.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class BookingGuidanceModule_ProvideCreateOrderUseCaseFactory
        implements Factory<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> {
    public final BookingGuidanceModule module;

    public final Provider<ApiClient> apiProvider;

    public final Provider<Tracker> trackerProvider;

    public final Provider<ErrorModelMapper> errorMapperProvider;

    public final Provider<SessionState> sessionStateProvider;

    public BookingGuidanceModule_ProvideCreateOrderUseCaseFactory(
            BookingGuidanceModule module, Provider<ApiClient> apiProvider,
            Provider<Tracker> trackerProvider, Provider<ErrorModelMapper> errorMapperProvider,
            Provider<SessionState> sessionStateProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.trackerProvider = trackerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.sessionStateProvider = sessionStateProvider;
    }

    @Override
    public UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> get() {
        // Each get() resolves all four providers again and calls the module once, so this factory
        // caches nothing itself. DaggerBookingGuidanceComponent wraps it in DoubleCheck, and that
        // wrapper is what makes the result a single instance.
        return provideCreateOrderUseCase(module, apiProvider.get(), trackerProvider.get(), errorMapperProvider.get(), sessionStateProvider.get());
    }

    public static BookingGuidanceModule_ProvideCreateOrderUseCaseFactory create(
            BookingGuidanceModule module, Provider<ApiClient> apiProvider,
            Provider<Tracker> trackerProvider, Provider<ErrorModelMapper> errorMapperProvider,
            Provider<SessionState> sessionStateProvider) {
        return new BookingGuidanceModule_ProvideCreateOrderUseCaseFactory(module, apiProvider, trackerProvider, errorMapperProvider, sessionStateProvider);
    }

    public static UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> provideCreateOrderUseCase(
            BookingGuidanceModule instance, ApiClient api, Tracker tracker,
            ErrorModelMapper errorMapper, SessionState sessionState) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null. A faulty provider method therefore fails here, at injection time, instead
        // of later in whatever uses the use case.
        return Preconditions.checkNotNull(instance.provideCreateOrderUseCase(api, tracker, errorMapper, sessionState), "Cannot return null from a non-@Nullable @Provides method");
    }
}
