/*
 * Supplies the retrieve-payment-methods use case for booking guidance. It resolves an ApiClient,
 * UserPreferences and RemoteConfig and passes them to
 * BookingGuidanceModule.provideRetrievePaymentMethodsUseCase. create() stores the module and the
 * providers, get() resolves the providers on each call, and the static method performs the module
 * call with a null check. Nothing is cached here; the component's DoubleCheck wrapper keeps one
 * use case per component.
 */
package fenrivik.feature.booking.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class BookingGuidanceModule_ProvideRetrievePaymentMethodsUseCaseFactory
        implements Factory<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> {
    public final BookingGuidanceModule module;

    public final Provider<ApiClient> apiProvider;

    public final Provider<UserPreferences> preferencesProvider;

    public final Provider<RemoteConfig> remoteConfigProvider;

    public BookingGuidanceModule_ProvideRetrievePaymentMethodsUseCaseFactory(
            BookingGuidanceModule module, Provider<ApiClient> apiProvider,
            Provider<UserPreferences> preferencesProvider,
            Provider<RemoteConfig> remoteConfigProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> get() {
        // The providers are resolved in the same order as the module's parameters: api, then
        // preferences, then remote config. Each call returns whatever the module returns, which
        // may be a new object every time.
        return provideRetrievePaymentMethodsUseCase(module, apiProvider.get(), preferencesProvider.get(), remoteConfigProvider.get());
    }

    public static BookingGuidanceModule_ProvideRetrievePaymentMethodsUseCaseFactory create(
            BookingGuidanceModule module, Provider<ApiClient> apiProvider,
            Provider<UserPreferences> preferencesProvider,
            Provider<RemoteConfig> remoteConfigProvider) {
        return new BookingGuidanceModule_ProvideRetrievePaymentMethodsUseCaseFactory(module, apiProvider, preferencesProvider, remoteConfigProvider);
    }

    public static UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> provideRetrievePaymentMethodsUseCase(
            BookingGuidanceModule instance, ApiClient api, UserPreferences preferences,
            RemoteConfig remoteConfig) {
        // A null use case from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideRetrievePaymentMethodsUseCase(api, preferences, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
