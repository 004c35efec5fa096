/*
 * Supplies the payment-confirmation use case. get resolves six providers, including the cached
 * update-paid-order use case, and passes them with the module to
 * PaymentProcessModule.provideConfirmPaymentUseCase. The static helper enforces a non-null result,
 * and create simply stores the providers.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseInput;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideConfirmPaymentUseCaseFactory implements Factory<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> {

    public final PaymentProcessModule module;

    public final Provider<ApiClient> apiProvider;

    public final Provider<UserPreferences> preferencesProvider;

    public final Provider<SessionState> sessionStateProvider;

    public final Provider<Tracker> trackerProvider;

    public final Provider<ErrorModelMapper> errorMapperProvider;

    /**
     * A provider of another use case rather than a plain service. In the component it is the
     * cached update-paid-order provider, the same one the component also hands to the presenter
     * factory.
     */
    public final Provider<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>> updatePaidOrderUseCaseProvider;

    /**
     * Keeps references only. A null provider is accepted here and fails only when get calls it.
     */
    public PaymentProcessModule_ProvideConfirmPaymentUseCaseFactory(PaymentProcessModule moduleParam, Provider<ApiClient> apiProviderParam, Provider<UserPreferences> preferencesProviderParam, Provider<SessionState> sessionStateProviderParam, Provider<Tracker> trackerProviderParam, Provider<ErrorModelMapper> errorMapperProviderParam, Provider<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>> updatePaidOrderUseCaseProviderParam) {
        this.module = moduleParam;
        this.apiProvider = apiProviderParam;
        this.preferencesProvider = preferencesProviderParam;
        this.sessionStateProvider = sessionStateProviderParam;
        this.trackerProvider = trackerProviderParam;
        this.errorMapperProvider = errorMapperProviderParam;
        this.updatePaidOrderUseCaseProvider = updatePaidOrderUseCaseProviderParam;
    }

    @Override
    public UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> get() {
        // Builds a new use case on every call, resolving all six providers in the order of the
        // module method's parameters. Since each parameter type differs, a swapped argument would
        // not compile. Caching is left to the component's DoubleCheck wrapper.
        return provideConfirmPaymentUseCase(module, apiProvider.get(), preferencesProvider.get(), sessionStateProvider.get(), trackerProvider.get(), errorMapperProvider.get(), updatePaidOrderUseCaseProvider.get());
    }

    /**
     * Same as the constructor. The component calls this from initialize after the
     * update-paid-order provider has been assigned.
     */
    public static PaymentProcessModule_ProvideConfirmPaymentUseCaseFactory create(PaymentProcessModule moduleParam, Provider<ApiClient> apiProviderParam, Provider<UserPreferences> preferencesProviderParam, Provider<SessionState> sessionStateProviderParam, Provider<Tracker> trackerProviderParam, Provider<ErrorModelMapper> errorMapperProviderParam, Provider<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>> updatePaidOrderUseCaseProviderParam) {
        return new PaymentProcessModule_ProvideConfirmPaymentUseCaseFactory(moduleParam, apiProviderParam, preferencesProviderParam, sessionStateProviderParam, trackerProviderParam, errorMapperProviderParam, updatePaidOrderUseCaseProviderParam);
    }

    /**
     * A null from the module method raises a NullPointerException with this message, so callers
     * never receive a null use case.
     */
    public static UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> provideConfirmPaymentUseCase(PaymentProcessModule instance, ApiClient api, UserPreferences preferences, SessionState sessionState, Tracker tracker, ErrorModelMapper errorMapper, UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput> updatePaidOrder) {
        return Preconditions.checkNotNull(instance.provideConfirmPaymentUseCase(api, preferences, sessionState, tracker, errorMapper, updatePaidOrder), "Cannot return null from a non-@Nullable @Provides method");
    }

}
