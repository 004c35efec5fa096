/*
 * Builds the object graph for the payment process screen from a PaymentProcessModule and an
 * ApplicationComponent. The Builder requires the application component and falls back to a new
 * module, then the private constructor runs initialize. initialize wraps each application-level
 * dependency in an adapter provider and wraps each module factory in DoubleCheck, so each factory
 * yields one cached instance per component. Use cases feed one another through these providers:
 * the three pay-with use cases share the authorize, token and confirm instances, and the presenter
 * comes last in the chain. presenter() and stripeProvider() read from the cached providers, so
 * repeated calls on one component return the same objects.
 */
package fenrivik.feature.payment.process.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.process.presentation.PaymentProcessUiEvent;
import fenrivik.feature.payment.process.presentation.PaymentProcessUiModel;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseInput;
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput;
import fenrivik.feature.payment.usecase.StripeFactory;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseInput;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.PaymentAuthModelMapper;
import fenrivik.model.mapper.TicketModelMapper;
import fenrivik.repository.document.DocumentRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.ticket.TicketRepository;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, since the constructor is private.
 */
public final class DaggerPaymentProcessComponent implements PaymentProcessComponent {

    /**
     * The provider fields are public and not final, but each factory keeps its own reference to
     * the provider it was created with. Assigning a new provider to a field after initialize
     * therefore changes only later reads of that field, not the wiring already built.
     */
    public Provider<Tracker> trackerProvider;

    public Provider<ErrorModelMapper> errorModelMapperProvider;

    public Provider<ApiClient> apiClientProvider;

    public Provider<PaymentAuthModelMapper> paymentAuthMapperProvider;

    /**
     * Held as a DoubleCheck wrapper: the first get builds the use case through the module, and
     * later gets on this component return that same instance.
     */
    public Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> provideAuthorizePaymentUseCaseProvider;

    public Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>>
            provideRetrievePaymentTokensUseCaseProvider;

    public Provider<Context> applicationContextProvider;

    public Provider<StripeFactory> provideStripeFactoryProvider;

    public Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>>
            provideRetrieveStripePaymentTokenUseCaseProvider;

    public Provider<SessionState> sessionStateProvider;

    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<DocumentRepository> documentRepositoryProvider;

    public Provider<TicketRepository> ticketRepositoryProvider;

    public Provider<TicketModelMapper> ticketMapperProvider;

    public Provider<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>>
            provideUpdatePaidOrderUseCaseProvider;

    public Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>>
            provideConfirmPaymentUseCaseProvider;

    public Provider<UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput>>
            providePayWithSessionCreditCardUseCaseProvider;

    public Provider<UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput>>
            providePayWithStoredCreditCardUseCaseProvider;

    public Provider<UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput>>
            providePayWithGooglePayUseCaseProvider;

    public Provider<UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput>> provideGetOrderStatusUseCaseProvider;

    /**
     * Wrapped in DoubleCheck like the use-case providers, so one presenter exists per component;
     * presenter() reads it.
     */
    public Provider<Presenter<PaymentProcessUiEvent, PaymentProcessUiModel>> providePresenterProvider;

    /**
     * Private so that construction goes through Builder, which has already checked the application
     * component and supplied a module.
     */
    private DaggerPaymentProcessComponent(PaymentProcessModule paymentProcessModuleParam,  ApplicationComponent applicationComponentParam) {

        initialize(paymentProcessModuleParam, applicationComponentParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns each of the 21 provider fields exactly once, and the order matters. Each create call
     * captures the current value of the fields it is given, so a provider must be assigned before
     * any factory that depends on it. Otherwise that factory would hold null and fail with a
     * NullPointerException on its first get.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final PaymentProcessModule paymentProcessModuleParam,  final ApplicationComponent applicationComponentParam) {

        // Authorization needs only the API client and the payment-auth mapper, so these two are
        // assigned first.
        this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);

        this.paymentAuthMapperProvider = new fenrivik_common_di_ApplicationComponent_paymentAuthMapper(applicationComponentParam);

        // The authorization use case; later all three pay-with use cases share this single cached
        // provider.
        this.provideAuthorizePaymentUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvideAuthorizePaymentUseCaseFactory
                        .create(paymentProcessModuleParam, apiClientProvider,
                                paymentAuthMapperProvider));

        // Tracker and error mapper are assigned here because the token use case below is the first
        // to take them.
        this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);

        this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);

        // Takes the API client from above and the tracker and error mapper assigned just before
        // it, which is why they come first.
        this.provideRetrievePaymentTokensUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvideRetrievePaymentTokensUseCaseFactory
                        .create(paymentProcessModuleParam, apiClientProvider, trackerProvider,
                                errorModelMapperProvider));

        this.applicationContextProvider =
                new fenrivik_common_di_ApplicationComponent_applicationContext(applicationComponentParam);

        // Cached, and this same cached provider goes both to the Stripe token use case and to
        // stripeProvider().
        this.provideStripeFactoryProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvideStripeFactoryFactory
                        .create(paymentProcessModuleParam, applicationContextProvider));

        this.provideRetrieveStripePaymentTokenUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvideRetrieveStripePaymentTokenUseCaseFactory
                        .create(paymentProcessModuleParam, provideStripeFactoryProvider,
                                trackerProvider));

        // The five adapters below are first needed by the update-paid-order use case.
        // userPreferences and sessionState also feed confirm, and sessionState also feeds the
        // pay-with use cases and the presenter.
        this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);

        this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);

        this.documentRepositoryProvider = new fenrivik_common_di_ApplicationComponent_documentRepository(applicationComponentParam);

        this.ticketRepositoryProvider = new fenrivik_common_di_ApplicationComponent_ticketRepository(applicationComponentParam);

        this.ticketMapperProvider = new fenrivik_common_di_ApplicationComponent_ticketMapper(applicationComponentParam);

        // Assigned before confirm because confirm takes this provider as an input. It is also
        // passed straight to the presenter factory, so both receive the one cached instance.
        this.provideUpdatePaidOrderUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvideUpdatePaidOrderUseCaseFactory
                        .create(paymentProcessModuleParam, apiClientProvider,
                                userPreferencesProvider, sessionStateProvider,
                                documentRepositoryProvider, ticketRepositoryProvider,
                                ticketMapperProvider, trackerProvider, errorModelMapperProvider));

        // Must follow update-paid-order, which it depends on. The three pay-with use cases and the
        // presenter all receive this one cached provider.
        this.provideConfirmPaymentUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvideConfirmPaymentUseCaseFactory
                        .create(paymentProcessModuleParam, apiClientProvider,
                                userPreferencesProvider, sessionStateProvider, trackerProvider,
                                errorModelMapperProvider, provideUpdatePaidOrderUseCaseProvider));

        // The session-card flow is the only pay-with use case that also takes the Stripe token use
        // case.
        this.providePayWithSessionCreditCardUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvidePayWithSessionCreditCardUseCaseFactory
                        .create(paymentProcessModuleParam, provideAuthorizePaymentUseCaseProvider,
                                provideRetrievePaymentTokensUseCaseProvider,
                                provideRetrieveStripePaymentTokenUseCaseProvider,
                                provideConfirmPaymentUseCaseProvider, sessionStateProvider));

        // Stored card and Google Pay take identical inputs: authorize, tokens, confirm and session
        // state.
        this.providePayWithStoredCreditCardUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvidePayWithStoredCreditCardUseCaseFactory
                        .create(paymentProcessModuleParam, provideAuthorizePaymentUseCaseProvider,
                                provideRetrievePaymentTokensUseCaseProvider,
                                provideConfirmPaymentUseCaseProvider, sessionStateProvider));

        this.providePayWithGooglePayUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvidePayWithGooglePayUseCaseFactory
                        .create(paymentProcessModuleParam, provideAuthorizePaymentUseCaseProvider,
                                provideRetrievePaymentTokensUseCaseProvider,
                                provideConfirmPaymentUseCaseProvider, sessionStateProvider));

        // Needs only the API client and error mapper and no other use case, so it only has to
        // precede the presenter.
        this.provideGetOrderStatusUseCaseProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvideGetOrderStatusUseCaseFactory
                        .create(paymentProcessModuleParam, apiClientProvider,
                                errorModelMapperProvider));

        // Last assignment, because it consumes eight providers assigned above, including all three
        // pay-with use cases, confirm, order status and update-paid-order.
        this.providePresenterProvider = DoubleCheck.provider(
                PaymentProcessModule_ProvidePresenterFactory
                        .create(paymentProcessModuleParam, providePayWithSessionCreditCardUseCaseProvider, providePayWithStoredCreditCardUseCaseProvider, providePayWithGooglePayUseCaseProvider, provideConfirmPaymentUseCaseProvider, provideGetOrderStatusUseCaseProvider, provideUpdatePaidOrderUseCaseProvider, sessionStateProvider, trackerProvider));

    }

    /**
     * Returns the cached presenter, so every caller of one component shares a single presenter
     * instance.
     */
    @Override
    public Presenter<PaymentProcessUiEvent, PaymentProcessUiModel> presenter() {

        return providePresenterProvider.get();

    }

    /**
     * Exposes the same cached StripeFactory provider the Stripe token use case was wired with. If
     * nothing has resolved it yet, this first call builds it from the application context.
     */
    @Override
    public StripeFactory stripeProvider() {

        return provideStripeFactoryProvider.get();

    }

    /**
     * Collects the two inputs. Only applicationComponent has a setter method; an unset module is
     * filled in by build.
     */
    public static final class Builder {

        public PaymentProcessModule paymentProcessModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects null immediately with a NullPointerException rather than waiting until
            // build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public PaymentProcessComponent build() {
            // A module left unset is replaced by a fresh PaymentProcessModule, so callers need not
            // supply one.
            if (paymentProcessModule == null) {
                this.paymentProcessModule = new PaymentProcessModule();
            }
            // Throws IllegalStateException if applicationComponent was never set, before any
            // provider is wired.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerPaymentProcessComponent(paymentProcessModule, applicationComponent);
        }

    }

    /**
     * Adapts ApiClient from the application component; used by the authorize, token,
     * update-paid-order, confirm and order-status factories.
     */
    public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ApiClient get() {
            // Calls the application component on every get with no caching, and turns a null
            // result into a NullPointerException carrying this message. The adapters below follow
            // the same pattern.
            return Preconditions.checkNotNull(applicationComponent.apiClient(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Only the Stripe factory consumes this context.
     */
    public static class fenrivik_common_di_ApplicationComponent_applicationContext implements Provider<Context> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_applicationContext(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.applicationContext(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Used only by the update-paid-order factory.
     */
    public static class fenrivik_common_di_ApplicationComponent_documentRepository implements Provider<DocumentRepository> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_documentRepository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DocumentRepository get() {
            return Preconditions.checkNotNull(applicationComponent.documentRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Shared by the token, update-paid-order, confirm and order-status factories.
     */
    public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ErrorModelMapper get() {
            return Preconditions.checkNotNull(applicationComponent.errorModelMapper(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Used only by the authorize factory.
     */
    public static class fenrivik_common_di_ApplicationComponent_paymentAuthMapper implements Provider<PaymentAuthModelMapper> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_paymentAuthMapper(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PaymentAuthModelMapper get() {
            return Preconditions.checkNotNull(applicationComponent.paymentAuthMapper(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * The most widely used adapter: the update-paid-order, confirm, three pay-with and presenter
     * factories all take it.
     */
    public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SessionState get() {
            return Preconditions.checkNotNull(applicationComponent.sessionState(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Used only by the update-paid-order factory, alongside the ticket repository and document
     * repository.
     */
    public static class fenrivik_common_di_ApplicationComponent_ticketMapper implements Provider<TicketModelMapper> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_ticketMapper(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TicketModelMapper get() {
            return Preconditions.checkNotNull(applicationComponent.ticketMapper(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    public static class fenrivik_common_di_ApplicationComponent_ticketRepository implements Provider<TicketRepository> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_ticketRepository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TicketRepository get() {
            return Preconditions.checkNotNull(applicationComponent.ticketRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Passed to the token, Stripe token, update-paid-order, confirm and presenter factories.
     */
    public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Tracker get() {
            return Preconditions.checkNotNull(applicationComponent.tracker(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

    /**
     * Passed only to the update-paid-order and confirm factories.
     */
    public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserPreferences get() {
            return Preconditions.checkNotNull(applicationComponent.userPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }

    }

}
