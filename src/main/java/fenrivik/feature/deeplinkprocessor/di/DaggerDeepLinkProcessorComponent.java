/*
 * Builds the object graph for the deep link processing screen and injects its presenter into
 * DeepLinkProcessorView. Seven values come from the application component through small delegating
 * providers. From them, initialize builds cached trip and cart retrieval use cases, a checkout
 * deep link handler, and finally a cached presenter that takes the handler and the tracker.
 * Callers use the Builder to supply the application component, and inject then places the shared
 * presenter on the view.
 */
package fenrivik.feature.deeplinkprocessor.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.PresenterBase;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorUiEvent;
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorUiModel;
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorView;
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorView_MembersInjector;
import fenrivik.feature.deeplinkprocessor.presentation.strategy.CheckoutDeepLinkHandler;
import fenrivik.feature.deeplinkprocessor.presentation.strategy.CheckoutDeepLinkHandler_Factory;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartInput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartOutput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripInput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripOutput;
import fenrivik.model.mapper.CartModelMapper;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TripModelMapper;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerDeepLinkProcessorComponent implements DeepLinkProcessorComponent {

    public Provider<CartModelMapper> cartMapperProvider;

    public Provider<CurrencyRepository> currencyRepositoryProvider;

    public Provider<ApiClient> apiClientProvider;

    public Provider<TripModelMapper> tripMapperProvider;

    public Provider<ErrorModelMapper> errorModelMapperProvider;

    /**
     * Cached per component by DoubleCheck, so every handler built here receives the same trip use
     * case instance.
     */
    public Provider<UseCase<RetrieveTripInput, RetrieveTripOutput>> provideRetrieveTripUseCaseProvider;

    /**
     * Cached the same way for the cart use case, which is shared by every handler this component
     * builds.
     */
    public Provider<UseCase<RetrieveCartInput, RetrieveCartOutput>> provideRetrieveCartUseCaseProvider;

    /**
     * Not wrapped in DoubleCheck, so this provider adds no caching itself; the handler is built
     * when the presenter first needs one.
     */
    public Provider<CheckoutDeepLinkHandler> checkoutDeepLinkHandlerProvider;

    public Provider<SessionState> sessionStateProvider;

    public Provider<Tracker> trackerProvider;

    /**
     * Typed with PresenterBase rather than Presenter. It holds the one presenter shared by every
     * view this component injects.
     */
    public Provider<PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel>> providePresenterProvider;

    private DaggerDeepLinkProcessorComponent(DeepLinkProcessorModule deepLinkProcessorModuleParam,
            ApplicationComponent applicationComponentParam) {

        initialize(deepLinkProcessorModuleParam, applicationComponentParam);

    }

    public static DaggerDeepLinkProcessorComponent.Builder builder() {
        return new DaggerDeepLinkProcessorComponent.Builder();
    }

    public final void initialize(final DeepLinkProcessorModule deepLinkProcessorModuleParam,
            final ApplicationComponent applicationComponentParam) {
        // Order matters here: each factory's create copies the provider references it is given, so
        // every provider must be assigned before any line that passes it on. For example, the trip
        // use case needs the api client, trip mapper and error mapper providers set first. The
        // checkout handler needs session state, both use cases and the currency repository.
        this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
        this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
        this.tripMapperProvider = new fenrivik_common_di_ApplicationComponent_tripMapper(applicationComponentParam);
        this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
        // Wraps the trip use case factory so that one use case, built from the api client, trip
        // mapper and error mapper, is reused.
        this.provideRetrieveTripUseCaseProvider = DoubleCheck.provider(DeepLinkProcessorModule_ProvideRetrieveTripUseCaseFactory.create(deepLinkProcessorModuleParam, apiClientProvider, tripMapperProvider, errorModelMapperProvider));
        this.cartMapperProvider = new fenrivik_common_di_ApplicationComponent_cartMapper(applicationComponentParam);
        // The cart use case reuses the same api client and error mapper providers as the trip one,
        // but pairs them with the cart mapper.
        this.provideRetrieveCartUseCaseProvider = DoubleCheck.provider(DeepLinkProcessorModule_ProvideRetrieveCartUseCaseFactory.create(deepLinkProcessorModuleParam, apiClientProvider, cartMapperProvider, errorModelMapperProvider));
        this.currencyRepositoryProvider = new fenrivik_common_di_ApplicationComponent_currencyRepository(applicationComponentParam);
        // Receives the cached use case providers, so the handler gets the component's single trip
        // and cart use cases.
        this.checkoutDeepLinkHandlerProvider = CheckoutDeepLinkHandler_Factory.create(sessionStateProvider, provideRetrieveTripUseCaseProvider, provideRetrieveCartUseCaseProvider, currencyRepositoryProvider);
        this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
        // Comes last because it depends on the handler and tracker providers. DoubleCheck ensures
        // one presenter per component instance.
        this.providePresenterProvider = DoubleCheck.provider(DeepLinkProcessorModule_ProvidePresenterFactory.create(deepLinkProcessorModuleParam, checkoutDeepLinkHandlerProvider, trackerProvider));
    }

    @Override
    public void inject(DeepLinkProcessorView view) {
        injectDeepLinkProcessorView(view);
    }

    public final DeepLinkProcessorView injectDeepLinkProcessorView(DeepLinkProcessorView instance) {
        // Fetches the cached presenter, so injecting two views from one component gives both of
        // them the same presenter.
        DeepLinkProcessorView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    /**
     * Only the application component can be supplied through a method. The module field is public
     * but has no setter, and build gives it a default otherwise.
     */
    public static final class Builder {

        public DeepLinkProcessorModule deepLinkProcessorModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public DaggerDeepLinkProcessorComponent.Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects null immediately with a NullPointerException.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DeepLinkProcessorComponent build() {
            // Falls back to a new DeepLinkProcessorModule when the public field was left null.
            if (deepLinkProcessorModule == null) {
                this.deepLinkProcessorModule = new DeepLinkProcessorModule();
            }
            // An unset application component stops construction with an IllegalStateException,
            // since every delegating provider in initialize reads from it.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeepLinkProcessorComponent(deepLinkProcessorModule, applicationComponent);
        }
    }

    /**
     * Forwards each get to the application component's tracker method without caching, and throws
     * a NullPointerException with the message below if that returns null. The six classes that
     * follow work the same way for their own types.
     */
    public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Tracker get() {
            return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the currency repository, which only the checkout handler consumes in this
     * component.
     */
    public static class fenrivik_common_di_ApplicationComponent_currencyRepository implements Provider<CurrencyRepository> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_currencyRepository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CurrencyRepository get() {
            return Preconditions.checkNotNull(applicationComponent.currencyRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the cart use case factory in this component.
     */
    public static class fenrivik_common_di_ApplicationComponent_cartMapper implements Provider<CartModelMapper> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_cartMapper(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CartModelMapper get() {
            return Preconditions.checkNotNull(applicationComponent.cartMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by both use case factories, which each receive this same provider.
     */
    public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ErrorModelMapper get() {
            return Preconditions.checkNotNull(applicationComponent.errorModelMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed only to the trip use case factory.
     */
    public static class fenrivik_common_di_ApplicationComponent_tripMapper implements Provider<TripModelMapper> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_tripMapper(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TripModelMapper get() {
            return Preconditions.checkNotNull(applicationComponent.tripMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to both the trip and the cart use case factories.
     */
    public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ApiClient get() {
            return Preconditions.checkNotNull(applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies session state to the checkout handler, the only consumer of it wired in initialize.
     */
    public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SessionState get() {
            return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
