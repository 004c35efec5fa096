/*
 * Supplies the payment-authorization use case by passing an ApiClient and a
 * PaymentAuthModelMapper, taken from its two providers, to
 * PaymentProcessModule.provideAuthorizePaymentUseCase.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseOutput;
import fenrivik.model.mapper.PaymentAuthModelMapper;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideAuthorizePaymentUseCaseFactory implements Factory<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> {

    public final PaymentProcessModule module;

    public final Provider<ApiClient> apiProvider;

    public final Provider<PaymentAuthModelMapper> mapperProvider;

    public PaymentProcessModule_ProvideAuthorizePaymentUseCaseFactory(PaymentProcessModule moduleParam, Provider<ApiClient> apiProviderParam, Provider<PaymentAuthModelMapper> mapperProviderParam) {
        this.module = moduleParam;
        this.apiProvider = apiProviderParam;
        this.mapperProvider = mapperProviderParam;
    }

    @Override
    public UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput> get() {
        // Resolves both providers and calls the module on every call, with no caching.
        // Single-instance behaviour comes from the DoubleCheck wrapper the component puts around
        // this factory.
        return provideAuthorizePaymentUseCase(module, apiProvider.get(), mapperProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public static PaymentProcessModule_ProvideAuthorizePaymentUseCaseFactory create(PaymentProcessModule moduleParam, Provider<ApiClient> apiProviderParam, Provider<PaymentAuthModelMapper> mapperProviderParam) {
        return new PaymentProcessModule_ProvideAuthorizePaymentUseCaseFactory(moduleParam, apiProviderParam, mapperProviderParam);
    }

    /**
     * Shared by get and callable directly. A null result from the module becomes a
     * NullPointerException with this message instead of being passed on.
     */
    public static UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput> provideAuthorizePaymentUseCase(PaymentProcessModule instance, ApiClient api, PaymentAuthModelMapper mapper) {
        return Preconditions.checkNotNull(instance.provideAuthorizePaymentUseCase(api, mapper), "Cannot return null from a non-@Nullable @Provides method");
    }

}
