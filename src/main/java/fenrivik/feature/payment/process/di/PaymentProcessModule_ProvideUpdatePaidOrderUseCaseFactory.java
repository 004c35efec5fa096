/*
 * Supplies the paid-order update use case as a Dagger Factory, built by PaymentProcessModule from
 * the API client, user preferences, session state, document and ticket repositories, a ticket
 * mapper, a tracker and an error mapper. The constructor and create only store the module and the
 * eight providers. get() resolves all of them in parameter order and passes them to the static
 * method, which calls the module and throws a NullPointerException if it returns null. Its product
 * has the type the presenter factory in this package takes for its update-paid-order dependency.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseInput;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TicketModelMapper;
import fenrivik.repository.document.DocumentRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.ticket.TicketRepository;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideUpdatePaidOrderUseCaseFactory implements Factory<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>> {
  /**
   * Dereferenced only inside the static method, so a null module fails when get() runs rather than
   * at construction.
   */
  public final PaymentProcessModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<UserPreferences> preferencesProvider;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<DocumentRepository> documentRepositoryProvider;

  public final Provider<TicketRepository> ticketRepositoryProvider;

  public final Provider<TicketModelMapper> ticketMapperProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  /**
   * The constructor, create and the static method all pass the same eight dependencies
   * positionally after the module. Since all eight types are distinct, a swapped pair would not
   * compile.
   */
  public PaymentProcessModule_ProvideUpdatePaidOrderUseCaseFactory(PaymentProcessModule module,
      Provider<ApiClient> apiProvider, Provider<UserPreferences> preferencesProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketModelMapper> ticketMapperProvider, Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.ticketMapperProvider = ticketMapperProvider;
    this.trackerProvider = trackerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput> get() {
    // Providers are called left to right, API client first and error mapper last; an exception
    // from any one stops the remaining lookups and no use case is returned.
    return provideUpdatePaidOrderUseCase(
        module,
        apiProvider.get(),
        preferencesProvider.get(),
        sessionStateProvider.get(),
        documentRepositoryProvider.get(),
        ticketRepositoryProvider.get(),
        ticketMapperProvider.get(),
        trackerProvider.get(),
        errorMapperProvider.get());
  }

  public static PaymentProcessModule_ProvideUpdatePaidOrderUseCaseFactory create(
      PaymentProcessModule module, Provider<ApiClient> apiProvider,
      Provider<UserPreferences> preferencesProvider, Provider<SessionState> sessionStateProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketModelMapper> ticketMapperProvider, Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new PaymentProcessModule_ProvideUpdatePaidOrderUseCaseFactory(module, apiProvider, preferencesProvider, sessionStateProvider, documentRepositoryProvider, ticketRepositoryProvider, ticketMapperProvider, trackerProvider, errorMapperProvider);
  }

  /**
   * Takes already-resolved values, so callers holding the dependencies can build the use case
   * without wrapping them in providers.
   */
  public static UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput> provideUpdatePaidOrderUseCase(
      PaymentProcessModule instance, ApiClient api, UserPreferences preferences,
      SessionState sessionState, DocumentRepository documentRepository,
      TicketRepository ticketRepository, TicketModelMapper ticketMapper, Tracker tracker,
      ErrorModelMapper errorMapper) {
    // Passes the dependencies through in the same order and rejects a null use case from the
    // module with this message.
    return Preconditions.checkNotNull(instance.provideUpdatePaidOrderUseCase(api, preferences, sessionState, documentRepository, ticketRepository, ticketMapper, tracker, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
