/*
 * Builds the application-wide object graph and hands out its objects through accessor methods.
 * Builder collects module instances, requires appModule and networkModule, and fills the rest with
 * default instances. The private constructor keeps the notification and debug-manager modules and
 * calls initialize, which wires one provider per binding in dependency order. Nearly all providers
 * are wrapped in DoubleCheck, so each object is created on first request and reused by this
 * component afterwards. The notification accessors and debugConfigManager() skip this cache and
 * call the module again on every call.
 */
package fenrivik.common.di;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.api.ApiLogger;
import fenrivik.common.helpers.LocaleHelper;
import fenrivik.common.helpers.ResourceHelper;
import fenrivik.model.mapper.AirportTransferModelMapper;
import fenrivik.model.mapper.BonusCardModelMapper;
import fenrivik.model.mapper.CartModelMapper;
import fenrivik.model.mapper.CheckoutFieldModelMapper;
import fenrivik.model.mapper.CheckoutPassengerModelMapper;
import fenrivik.model.mapper.ConditionModelMapper;
import fenrivik.model.mapper.CustomisationModelMapper;
import fenrivik.model.mapper.DocumentModelMapper;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.FareModelMapper;
import fenrivik.model.mapper.LegModelMapper;
import fenrivik.model.mapper.MoneyModelMapper;
import fenrivik.model.mapper.PaymentAuthModelMapper;
import fenrivik.model.mapper.SearchResultModelMapper;
import fenrivik.model.mapper.SegmentModelMapper;
import fenrivik.model.mapper.StopModelMapper;
import fenrivik.model.mapper.TicketModelMapper;
import fenrivik.model.mapper.TransportTypeMapper;
import fenrivik.model.mapper.TripModelMapper;
import fenrivik.notifications.breakingnews.BreakingNewsNotifier;
import fenrivik.notifications.tripreminder.TripReminderScheduler;
import fenrivik.notifications.tripreminder.config.TripReminderConfigurationHelper;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.bookmark.BookmarkRepository;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.debugmanager.ApiConfigProvider;
import fenrivik.repository.debugmanager.DebugConfigManager;
import fenrivik.repository.debugmanager.di.DebugManagerModule;
import fenrivik.repository.debugmanager.di.DebugManagerModule_ProvideApiConfigProviderFactory;
import fenrivik.repository.debugmanager.di.DebugManagerModule_ProvideDebugConfigManagerFactory;
import fenrivik.repository.discount.DiscountRepository;
import fenrivik.repository.document.DocumentRepository;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.search.SearchRepository;
import fenrivik.repository.state.PersistentState;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.ticket.TicketRepository;
import fenrivik.repository.translations.TranslationsRepository;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field is assigned once inside initialize, which the private constructor runs
   * before build() returns the component. Fields wrapped with DoubleCheck keep the first value
   * they produce.
   */
  public Provider<Context> applicationContextProvider;

  public Provider<RemoteConfig> provideRemoteConfigProvider;

  public Provider<CurrencyRepository> provideCurrencyRepositoryProvider;

  public Provider<BookmarkRepository> provideBookmarkRepositoryProvider;

  public Provider<SearchRepository> providesSearchRepositoryProvider;

  public Provider<TicketRepository> provideTicketModelRepositoryLocalProvider;

  public Provider<PersistentState> provideConfigurationRepositoryProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  /**
   * Unlike most fields, this one is not wrapped in DoubleCheck, so each get() asks
   * DebugManagerModule again. Its only consumer is the ApiConfig factory in the next field, and
   * that result is cached.
   */
  public Provider<ApiConfigProvider> provideApiConfigProvider;

  /**
   * The cached ApiConfig itself, distinct from the ApiConfigProvider above. The document
   * repository, ApiClient, translations repository and Picasso are all built from this one
   * instance.
   */
  public Provider<ApiConfig> provideApiConfigProvider2;

  public Provider<DocumentRepository> provideDocumentRepositoryProvider;

  public Provider<ApiLogger> provideApiLoggerProvider;

  public Provider<ApiClient> provideApiClientProvider;

  public Provider<DiscountRepository> provideDiscountsRepositoryProvider;

  public Provider<PassengerRepository> providesPassengerRepository2Provider;

  public Provider<TranslationsRepository> provideTranslationRepositoryProvider;

  public Provider<SessionState> provideSessionStateProvider;

  public Provider<Cache> provideCacheOrNullProvider;

  public Provider<Picasso> providePicassoProvider;

  /**
   * Two separate Tracker bindings share one type. tracker() reads this field, which is built from
   * context and remote config. tagTracker() reads the next field, which is built from context
   * only.
   */
  public Provider<Tracker> provideTrackerProvider;

  public Provider<Tracker> provideTagTrackerProvider;

  public Provider<LocaleHelper> provideLocaleHelperProvider;

  public Provider<ResourceHelper> provideResourceHelperProvider;

  public Provider<Scheduler> provideExecutionSchedulerProvider;

  public Provider<Scheduler> provideMainSchedulerProvider;

  public Provider<ConditionModelMapper> provideConditionModelMapperProvider;

  public Provider<MoneyModelMapper> provideMoneyModelMapperProvider;

  public Provider<CustomisationModelMapper> provideCustomisationModelMapperProvider;

  public Provider<FareModelMapper> provideFareModelMapperProvider;

  public Provider<TransportTypeMapper> provideTransportTypeMapperProvider;

  public Provider<LegModelMapper> provideLegModelMapperProvider;

  public Provider<BonusCardModelMapper> provideBonusCardModelMapperProvider;

  public Provider<DocumentModelMapper> provideDocumentModelMapperProvider;

  public Provider<TicketModelMapper> provideTicketModelMapperProvider;

  public Provider<SegmentModelMapper> provideSegmentModelMapperProvider;

  public Provider<StopModelMapper> provideStopModelMapperProvider;

  public Provider<AirportTransferModelMapper> provideAirportTransferModelMapperProvider;

  public Provider<TripModelMapper> provideTripModelMapperProvider;

  public Provider<SearchResultModelMapper> provideSearchResultModelMapperProvider;

  public Provider<CheckoutFieldModelMapper> provideCheckoutFieldModelMapperProvider;

  public Provider<CheckoutPassengerModelMapper> provideCheckoutPassengerModelMapperProvider;

  public Provider<CartModelMapper> provideCartModelMapperProvider;

  public Provider<PaymentAuthModelMapper> providePaymentAuthModelMapperProvider;

  public Provider<ErrorModelMapper> provideErrorModelMapperProvider;

  /**
   * Kept because tripReminderScheduler(), breakingNewsNotifier() and
   * tripReminderConfigurationHelper() pass this module to static factory methods on every call
   * instead of using a cached provider.
   */
  public final NotificationModule notificationModule;

  public final DebugManagerModule debugManagerModule;

  /**
   * Stores only the two modules used after construction, then wires all providers. The other
   * modules are handed to factories inside initialize and are not kept as fields.
   */
  private DaggerApplicationComponent(AppModule appModuleParam,
      NetworkModule networkModuleParam, NotificationModule notificationModuleParam,
      RemoteConfigModule remoteConfigModuleParam, RepositoryModule repositoryModuleParam,
      SchedulerModule schedulerModuleParam, TrackingModule trackingModuleParam,
      DebugManagerModule debugManagerModuleParam, ModelMapperModule modelMapperModuleParam) {
    this.notificationModule = notificationModuleParam;
    this.debugManagerModule = debugManagerModuleParam;
    initialize(appModuleParam, networkModuleParam, notificationModuleParam, remoteConfigModuleParam, repositoryModuleParam, schedulerModuleParam, trackingModuleParam, debugManagerModuleParam, modelMapperModuleParam);
  }

  /**
   * appModule and networkModule must be set on the returned builder before build(); the other
   * modules fall back to default instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creating the factories builds no objects; each DoubleCheck creates its value on its first
   * get(). The assignment order matters because each factory captures the provider field as it
   * stands at that moment, so moving a line above a field it reads would pass null. For example,
   * the bookmark repository needs the currency repository provider, which in turn needs the
   * context and remote config providers assigned just before it.
   */
  public final void initialize(final AppModule appModuleParam,
      final NetworkModule networkModuleParam, final NotificationModule notificationModuleParam,
      final RemoteConfigModule remoteConfigModuleParam,
      final RepositoryModule repositoryModuleParam,
      final SchedulerModule schedulerModuleParam, final TrackingModule trackingModuleParam,
      final DebugManagerModule debugManagerModuleParam,
      final ModelMapperModule modelMapperModuleParam) {
    this.applicationContextProvider = DoubleCheck.provider(AppModule_ApplicationContextFactory.create(appModuleParam));
    this.provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigFactory.create(remoteConfigModuleParam));
    this.provideCurrencyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCurrencyRepositoryFactory.create(repositoryModuleParam, applicationContextProvider, provideRemoteConfigProvider));
    this.provideBookmarkRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBookmarkRepositoryFactory.create(repositoryModuleParam, applicationContextProvider, provideCurrencyRepositoryProvider));
    this.providesSearchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesSearchRepositoryFactory.create(repositoryModuleParam, applicationContextProvider));
    this.provideTicketModelRepositoryLocalProvider = DoubleCheck.provider(RepositoryModule_ProvideTicketModelRepositoryLocalFactory.create(repositoryModuleParam, applicationContextProvider));
    this.provideConfigurationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideConfigurationRepositoryFactory.create(repositoryModuleParam, applicationContextProvider));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    this.userPreferencesProvider = DoubleCheck.provider(AppModule_UserPreferencesFactory.create(appModuleParam, provideGsonProvider));
    this.provideApiConfigProvider = DebugManagerModule_ProvideApiConfigProviderFactory.create(debugManagerModuleParam);
    // ApiConfig combines user preferences, the debug ApiConfigProvider and remote config. All
    // three providers are assigned above, and ApiConfig must be assigned before the document
    // repository, ApiClient, translations and Picasso lines that follow.
    this.provideApiConfigProvider2 = DoubleCheck.provider(NetworkModule_ProvideApiConfigFactory.create(networkModuleParam, userPreferencesProvider, provideApiConfigProvider, provideRemoteConfigProvider));
    this.provideDocumentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDocumentRepositoryFactory.create(repositoryModuleParam, applicationContextProvider, provideApiConfigProvider2));
    this.provideApiLoggerProvider = DoubleCheck.provider(NetworkModule_ProvideApiLoggerFactory.create(networkModuleParam));
    this.provideApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiClientFactory.create(networkModuleParam, provideApiConfigProvider2, provideApiLoggerProvider));
    // The discount repository is the only repository here that receives the ApiClient.
    this.provideDiscountsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDiscountsRepositoryFactory.create(repositoryModuleParam, applicationContextProvider, provideApiClientProvider));
    this.providesPassengerRepository2Provider = DoubleCheck.provider(RepositoryModule_ProvidesPassengerRepository2Factory.create(repositoryModuleParam, applicationContextProvider));
    this.provideTranslationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTranslationRepositoryFactory.create(repositoryModuleParam, applicationContextProvider, provideApiConfigProvider2));
    // SessionState is built on the same cached PersistentState that configurationRepository()
    // returns.
    this.provideSessionStateProvider = DoubleCheck.provider(RepositoryModule_ProvideSessionStateFactory.create(repositoryModuleParam, provideConfigurationRepositoryProvider));
    this.provideCacheOrNullProvider = DoubleCheck.provider(AppModule_ProvideCacheOrNullFactory.create(appModuleParam));
    // Picasso is built from the cached ApiConfig and the cache provided by AppModule, so it is
    // created at most once per component.
    this.providePicassoProvider = DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(appModuleParam, provideApiConfigProvider2, provideCacheOrNullProvider));
    this.provideTrackerProvider = DoubleCheck.provider(TrackingModule_ProvideTrackerFactory.create(trackingModuleParam, applicationContextProvider, provideRemoteConfigProvider));
    this.provideTagTrackerProvider = DoubleCheck.provider(TrackingModule_ProvideTagTrackerFactory.create(trackingModuleParam, applicationContextProvider));
    this.provideLocaleHelperProvider = DoubleCheck.provider(AppModule_ProvideLocaleHelperFactory.create(appModuleParam, applicationContextProvider));
    this.provideResourceHelperProvider = DoubleCheck.provider(AppModule_ProvideResourceHelperFactory.create(appModuleParam, applicationContextProvider));
    this.provideExecutionSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideExecutionSchedulerFactory.create(schedulerModuleParam));
    this.provideMainSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideMainSchedulerFactory.create(schedulerModuleParam));
    // From here the mappers form a chain in which shared mappers are single cached instances. For
    // example, the customisation, fare and cart mappers all receive one MoneyModelMapper object.
    // Tracing the first ticketMapper() call: it builds the fare mapper, which builds the
    // condition, money and customisation mappers. Money pulls in the currency repository, context
    // and remote config; customisation pulls in the translations repository and ApiConfig. The leg
    // mapper with its transport type mapper comes next, then the bonus card and document mappers.
    this.provideConditionModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideConditionModelMapperFactory.create(modelMapperModuleParam));
    this.provideMoneyModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideMoneyModelMapperFactory.create(modelMapperModuleParam, provideCurrencyRepositoryProvider));
    this.provideCustomisationModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideCustomisationModelMapperFactory.create(modelMapperModuleParam, provideMoneyModelMapperProvider, provideTranslationRepositoryProvider));
    this.provideFareModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideFareModelMapperFactory.create(modelMapperModuleParam, provideConditionModelMapperProvider, provideMoneyModelMapperProvider, provideCustomisationModelMapperProvider));
    this.provideTransportTypeMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideTransportTypeMapperFactory.create(modelMapperModuleParam));
    this.provideLegModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideLegModelMapperFactory.create(modelMapperModuleParam, provideTransportTypeMapperProvider));
    this.provideBonusCardModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideBonusCardModelMapperFactory.create(modelMapperModuleParam));
    this.provideDocumentModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideDocumentModelMapperFactory.create(modelMapperModuleParam));
    this.provideTicketModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideTicketModelMapperFactory.create(modelMapperModuleParam, provideFareModelMapperProvider, provideLegModelMapperProvider, provideConditionModelMapperProvider, provideBonusCardModelMapperProvider, provideDocumentModelMapperProvider));
    this.provideSegmentModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideSegmentModelMapperFactory.create(modelMapperModuleParam, provideLegModelMapperProvider, provideFareModelMapperProvider));
    this.provideStopModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideStopModelMapperFactory.create(modelMapperModuleParam));
    this.provideAirportTransferModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideAirportTransferModelMapperFactory.create(modelMapperModuleParam, provideStopModelMapperProvider));
    // TripModelMapper needs the segment mapper and the airport transfer mapper, which itself needs
    // the stop mapper assigned just above. The search result mapper on the next line reuses the
    // same segment mapper instance.
    this.provideTripModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideTripModelMapperFactory.create(modelMapperModuleParam, provideSegmentModelMapperProvider, provideAirportTransferModelMapperProvider));
    this.provideSearchResultModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideSearchResultModelMapperFactory.create(modelMapperModuleParam, provideSegmentModelMapperProvider));
    // The checkout field mapper depends on the translations repository and feeds the passenger
    // mapper. The cart mapper then combines the condition, passenger and money mappers.
    this.provideCheckoutFieldModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideCheckoutFieldModelMapperFactory.create(modelMapperModuleParam, provideTranslationRepositoryProvider));
    this.provideCheckoutPassengerModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideCheckoutPassengerModelMapperFactory.create(modelMapperModuleParam, provideCheckoutFieldModelMapperProvider));
    this.provideCartModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideCartModelMapperFactory.create(modelMapperModuleParam, provideConditionModelMapperProvider, provideCheckoutPassengerModelMapperProvider, provideMoneyModelMapperProvider));
    this.providePaymentAuthModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvidePaymentAuthModelMapperFactory.create(modelMapperModuleParam));
    this.provideErrorModelMapperProvider = DoubleCheck.provider(ModelMapperModule_ProvideErrorModelMapperFactory.create(modelMapperModuleParam));
  }

  /**
   * Accessors backed by DoubleCheck return the same instance on every call for this component. The
   * first call also creates any dependencies that are not yet created.
   */
  @Override
  public Context applicationContext() {
    return applicationContextProvider.get();
  }

  @Override
  public BookmarkRepository bookmarkRepository() {
    return provideBookmarkRepositoryProvider.get();
  }

  @Override
  public SearchRepository searchRepository() {
    return providesSearchRepositoryProvider.get();
  }

  @Override
  public TicketRepository ticketRepository() {
    // Same instance that tripReminderScheduler() passes to the notification module.
    return provideTicketModelRepositoryLocalProvider.get();
  }

  @Override
  public DocumentRepository documentRepository() {
    return provideDocumentRepositoryProvider.get();
  }

  @Override
  public DiscountRepository discountRepository() {
    return provideDiscountsRepositoryProvider.get();
  }

  @Override
  public PassengerRepository passengerRepository() {
    return providesPassengerRepository2Provider.get();
  }

  @Override
  public TranslationsRepository translationsRepository() {
    return provideTranslationRepositoryProvider.get();
  }

  /**
   * Returns the PersistentState bound under the configuration-repository name; sessionState() is
   * built from this same instance.
   */
  @Override
  public PersistentState configurationRepository() {
    return provideConfigurationRepositoryProvider.get();
  }

  @Override
  public SessionState sessionState() {
    return provideSessionStateProvider.get();
  }

  /**
   * Returns the cached ApiConfig, not the ApiConfigProvider from DebugManagerModule.
   */
  @Override
  public ApiConfig apiConfig() {
    return provideApiConfigProvider2.get();
  }

  @Override
  public ApiClient apiClient() {
    return provideApiClientProvider.get();
  }

  @Override
  public Picasso picasso() {
    return providePicassoProvider.get();
  }

  @Override
  public Tracker tracker() {
    return provideTrackerProvider.get();
  }

  /**
   * Returns the second Tracker binding, a different object from the one tracker() returns.
   */
  @Override
  public Tracker tagTracker() {
    return provideTagTrackerProvider.get();
  }

  @Override
  public RemoteConfig remoteConfig() {
    return provideRemoteConfigProvider.get();
  }

  /**
   * Not cached by this component: each call invokes the module again. It passes the cached context
   * and ticket repository, plus a config helper that tripReminderConfigurationHelper() also builds
   * anew on this call.
   */
  @Override
  public TripReminderScheduler tripReminderScheduler() {
    return NotificationModule_ProvideTripReminderSchedulerFactory.provideTripReminderScheduler(notificationModule, applicationContextProvider.get(), provideTicketModelRepositoryLocalProvider.get(), tripReminderConfigurationHelper());
  }

  @Override
  public BreakingNewsNotifier breakingNewsNotifier() {
    // Each call asks the module again, passing only the cached application context.
    return NotificationModule_ProvideBreakingNewsRunnableFactory.provideBreakingNewsRunnable(notificationModule, applicationContextProvider.get());
  }

  @Override
  public TripReminderConfigurationHelper tripReminderConfigurationHelper() {
    // The helper itself is rebuilt per call, but the remote config, locale helper and resource
    // helper passed in are the cached instances.
    return NotificationModule_ProvideTripReminderConfigurationHelperFactory.provideTripReminderConfigurationHelper(notificationModule, provideRemoteConfigProvider.get(), provideLocaleHelperProvider.get(), provideResourceHelperProvider.get());
  }

  @Override
  public CurrencyRepository currencyRepository() {
    return provideCurrencyRepositoryProvider.get();
  }

  @Override
  public UserPreferences userPreferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public Scheduler executionScheduler() {
    return provideExecutionSchedulerProvider.get();
  }

  @Override
  public Scheduler mainScheduler() {
    return provideMainSchedulerProvider.get();
  }

  @Override
  public DebugConfigManager debugConfigManager() {
    // Calls the module directly on every call and takes nothing from the provider graph.
    return DebugManagerModule_ProvideDebugConfigManagerFactory.provideDebugConfigManager(debugManagerModule);
  }

  @Override
  public ResourceHelper resourceHelper() {
    return provideResourceHelperProvider.get();
  }

  @Override
  public LocaleHelper localeHelper() {
    return provideLocaleHelperProvider.get();
  }

  /**
   * These mapper accessors return instances from the chain wired in initialize. For example,
   * fareModelMapper() returns the same FareModelMapper held inside the ticket mapper.
   */
  @Override
  public TicketModelMapper ticketMapper() {
    return provideTicketModelMapperProvider.get();
  }

  @Override
  public TripModelMapper tripMapper() {
    return provideTripModelMapperProvider.get();
  }

  @Override
  public SearchResultModelMapper searchResultMapper() {
    return provideSearchResultModelMapperProvider.get();
  }

  @Override
  public CartModelMapper cartMapper() {
    return provideCartModelMapperProvider.get();
  }

  @Override
  public FareModelMapper fareModelMapper() {
    return provideFareModelMapperProvider.get();
  }

  @Override
  public PaymentAuthModelMapper paymentAuthMapper() {
    return providePaymentAuthModelMapperProvider.get();
  }

  @Override
  public ErrorModelMapper errorModelMapper() {
    return provideErrorModelMapperProvider.get();
  }

  @Override
  public StopModelMapper stopModelMapper() {
    // Same instance used inside the airport transfer mapper.
    return provideStopModelMapperProvider.get();
  }

  /**
   * Holds module instances until build(). Each setter rejects null and returns the builder so
   * calls can be chained.
   */
  public static final class Builder {
    public AppModule appModule;

    public NetworkModule networkModule;

    public NotificationModule notificationModule;

    public RemoteConfigModule remoteConfigModule;

    public RepositoryModule repositoryModule;

    public SchedulerModule schedulerModule;

    public TrackingModule trackingModule;

    /**
     * remoteConfigModule, debugManagerModule and modelMapperModule have no setter here, so build()
     * creates a default instance unless the public field was assigned directly.
     */
    public DebugManagerModule debugManagerModule;

    public ModelMapperModule modelMapperModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModuleParam) {
      // checkNotNull throws NullPointerException on null, so a null argument fails here instead of
      // falling back to a default in build().
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModuleParam) {
      this.notificationModule = Preconditions.checkNotNull(notificationModuleParam);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModuleParam) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModuleParam);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModuleParam) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModuleParam);
      return this;
    }

    public Builder trackingModule(TrackingModule trackingModuleParam) {
      this.trackingModule = Preconditions.checkNotNull(trackingModuleParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if appModule or networkModule was never
     * set; no default exists for either.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Defaults are written back into the builder fields. A second build() on the same builder
      // therefore reuses these module objects, but gets its own component with separate
      // DoubleCheck caches.
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (debugManagerModule == null) {
        this.debugManagerModule = new DebugManagerModule();
      }
      if (modelMapperModule == null) {
        this.modelMapperModule = new ModelMapperModule();
      }
      return new DaggerApplicationComponent(appModule, networkModule, notificationModule, remoteConfigModule, repositoryModule, schedulerModule, trackingModule, debugManagerModule, modelMapperModule);
    }
  }
}
