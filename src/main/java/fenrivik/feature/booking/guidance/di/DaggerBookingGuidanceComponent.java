/*
 * Assembles the booking guidance feature's objects from an ApplicationComponent and a
 * BookingGuidanceModule. Callers go through builder(), set the application component and call
 * build(). The constructor stores both inputs and runs initialize, which links adapter providers
 * over the application component into the module factories. The guidance presenter and the two
 * payment use cases are cached per component instance. The container presenter, its access helper
 * and the step mapper are created anew on each request, and every value fetched from the
 * application component is null-checked at each fetch.
 */
package fenrivik.feature.booking.guidance.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.helpers.ResourceHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiEvent;
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel;
import fenrivik.feature.booking.guidance.presentation.PaymentMethodsAccessHelper;
import fenrivik.feature.booking.guidance.presentation.PaymentMethodsAccessHelper_Factory;
import fenrivik.feature.booking.guidance.presentation.StepItemMapper;
import fenrivik.feature.booking.guidance.presentation.widget.PaymentMethodsContainerPresenter;
import fenrivik.feature.booking.guidance.tracking.BookingGuidanceTracker;
import fenrivik.feature.booking.guidance.tracking.BookingGuidanceTracker_Factory;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerBookingGuidanceComponent implements BookingGuidanceComponent {
    /**
     * Bare adapter provider. Like the other adapter fields, it queries the application component
     * on every get() and keeps no result.
     */
    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<SessionState> sessionStateProvider;

    public Provider<PassengerRepository> passengerRepositoryProvider;

    public Provider<ApiClient> apiClientProvider;

    public Provider<Tracker> trackerProvider;

    public Provider<ErrorModelMapper> errorModelMapperProvider;

    /**
     * Wrapped in DoubleCheck: the first get() builds the create-order use case, and later calls
     * return that same object for the life of this component.
     */
    public Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> provideCreateOrderUseCaseProvider;

    public Provider<RemoteConfig> remoteConfigProvider;

    /**
     * Cached the same way as the create-order provider, so the presenter and any later caller
     * share one payment-methods use case.
     */
    public Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> provideRetrievePaymentMethodsUseCaseProvider;

    public Provider<BookingGuidanceTracker> bookingGuidanceTrackerProvider;

    public Provider<PaymentMethodsAccessHelper> paymentMethodsAccessHelperProvider;

    /**
     * The cached presenter provider behind bookingGuidancePresenter().
     */
    public Provider<Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel>> providePresenterProvider;

    /**
     * Kept after construction because stepMapper() calls the module directly instead of going
     * through a provider.
     */
    public final BookingGuidanceModule bookingGuidanceModule;

    /**
     * Used directly by getPaymentMethodsAccessHelper(), paymentMethodsContainerPresenter() and
     * stepMapper(), which bypass the provider graph built in initialize.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * Only Builder.build() calls this constructor. Both fields are assigned before initialize
     * runs, although initialize reads only its parameters.
     */
    private DaggerBookingGuidanceComponent(BookingGuidanceModule bookingGuidanceModuleParam,
            ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        this.bookingGuidanceModule = bookingGuidanceModuleParam;
        initialize(bookingGuidanceModuleParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new helper on every call from the session state and remote config current at that
     * moment. The result is always a different object from any helper the guidance presenter
     * received through paymentMethodsAccessHelperProvider.
     */
    public final PaymentMethodsAccessHelper getPaymentMethodsAccessHelper() {
        return new PaymentMethodsAccessHelper(
        Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(applicationComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the provider graph leaves first. Each field is read at the moment it is passed to a
     * factory's create(), so it must be assigned above that call. For example, moving the
     * remoteConfigProvider assignment below the retrieve-payment-methods factory would hand that
     * factory a null provider.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final BookingGuidanceModule bookingGuidanceModuleParam,
            final ApplicationComponent applicationComponentParam) {
        this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
        this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
        this.passengerRepositoryProvider = new fenrivik_common_di_ApplicationComponent_passengerRepository(applicationComponentParam);
        this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
        this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
        this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
        // DoubleCheck memoizes the factory. Nothing is built here; the use case is created on the
        // first get(), which happens when the presenter is first requested.
        this.provideCreateOrderUseCaseProvider = DoubleCheck.provider(BookingGuidanceModule_ProvideCreateOrderUseCaseFactory.create(bookingGuidanceModuleParam, apiClientProvider, trackerProvider, errorModelMapperProvider, sessionStateProvider));
        // Assigned just before its first users, the payment-methods use case and the access
        // helper, and must stay above both.
        this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
        this.provideRetrievePaymentMethodsUseCaseProvider = DoubleCheck.provider(BookingGuidanceModule_ProvideRetrievePaymentMethodsUseCaseFactory.create(bookingGuidanceModuleParam, apiClientProvider, userPreferencesProvider, remoteConfigProvider));
        this.bookingGuidanceTrackerProvider = BookingGuidanceTracker_Factory.create(trackerProvider);
        this.paymentMethodsAccessHelperProvider = PaymentMethodsAccessHelper_Factory.create(sessionStateProvider, remoteConfigProvider);
        // The presenter factory receives the cached use-case providers, so building the presenter
        // also builds both use cases once. The outer DoubleCheck then caches the presenter itself.
        this.providePresenterProvider = DoubleCheck.provider(BookingGuidanceModule_ProvidePresenterFactory.create(bookingGuidanceModuleParam, userPreferencesProvider, sessionStateProvider, passengerRepositoryProvider, provideCreateOrderUseCaseProvider, provideRetrievePaymentMethodsUseCaseProvider, bookingGuidanceTrackerProvider, paymentMethodsAccessHelperProvider));
    }

    @Override
    public Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel> bookingGuidancePresenter() {
        // Returns the same presenter instance on every call for one component, because
        // providePresenterProvider is a DoubleCheck.
        return providePresenterProvider.get();
    }

    @Override
    public PaymentMethodsContainerPresenter paymentMethodsContainerPresenter() {
        // Creates a new container presenter on each call. Session state is fetched twice: once for
        // the presenter, and once inside getPaymentMethodsAccessHelper(). Both fetches are
        // null-checked.
        return new PaymentMethodsContainerPresenter(
        Preconditions.checkNotNull(applicationComponent.resourceHelper(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method"), getPaymentMethodsAccessHelper());
    }

    @Override
    public StepItemMapper stepMapper() {
        // Not cached. Each call null-checks the application context first, then asks the module
        // for a mapper, which provideStepMapper also null-checks.
        return BookingGuidanceModule_ProvideStepMapperFactory.provideStepMapper(bookingGuidanceModule, Preconditions.checkNotNull(applicationComponent.applicationContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Collects the inputs for the component. Only the application component has a setter;
     * bookingGuidanceModule falls back to a default module when build() finds it unset.
     */
    public static final class Builder {
        public BookingGuidanceModule bookingGuidanceModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent component) {
            // Rejects null immediately, so a missing component can only come from never calling
            // this method.
            this.applicationComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public BookingGuidanceComponent build() {
            // A default BookingGuidanceModule is created when none was assigned, so that class
            // needs an accessible no-argument constructor.
            if (bookingGuidanceModule == null) {
                this.bookingGuidanceModule = new BookingGuidanceModule();
            }
            // Throws an IllegalStateException naming ApplicationComponent if
            // applicationComponent(...) was never called.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBookingGuidanceComponent(bookingGuidanceModule, applicationComponent);
        }
    }

    /**
     * Forwards get() to ApplicationComponent.userPreferences() on every call and throws a
     * NullPointerException if it returns null. The six adapter classes below follow the same
     * pattern, each for its own component method.
     */
    public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_userPreferences(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserPreferences get() {
            return Preconditions.checkNotNull(applicationComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_sessionState(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SessionState get() {
            // Queried again on each get(), so each use case or presenter build receives whatever
            // session state object the application component returns at that moment.
            return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_passengerRepository implements Provider<PassengerRepository> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_passengerRepository(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PassengerRepository get() {
            return Preconditions.checkNotNull(applicationComponent.passengerRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_apiClient(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ApiClient get() {
            return Preconditions.checkNotNull(applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_tracker(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Tracker get() {
            return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_errorModelMapper(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ErrorModelMapper get() {
            return Preconditions.checkNotNull(applicationComponent.errorModelMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_remoteConfig(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public RemoteConfig get() {
            return Preconditions.checkNotNull(applicationComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
