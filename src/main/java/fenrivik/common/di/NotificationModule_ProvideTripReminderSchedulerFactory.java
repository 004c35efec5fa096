/*
 * Supplies a TripReminderScheduler from NotificationModule, using the application Context, the
 * TicketRepository and a TripReminderConfigurationHelper. get pulls the three dependencies from
 * their providers and delegates to the static provideTripReminderScheduler, which throws
 * NullPointerException rather than return null. The factory stores no scheduler, so each get
 * resolves every provider again and calls the module again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.notifications.tripreminder.TripReminderScheduler;
import fenrivik.notifications.tripreminder.config.TripReminderConfigurationHelper;
import fenrivik.repository.ticket.TicketRepository;

import javax.inject.Provider;

public final class NotificationModule_ProvideTripReminderSchedulerFactory implements Factory<TripReminderScheduler> {
  public final NotificationModule module;

  public final Provider<Context> applicationContextProvider;

  public final Provider<TicketRepository> ticketRepositoryProvider;

  public final Provider<TripReminderConfigurationHelper> configurationHelperProvider;

  public NotificationModule_ProvideTripReminderSchedulerFactory(NotificationModule module,
                                                               Provider<Context> applicationContextProvider,
                                                               Provider<TicketRepository> ticketRepositoryProvider,
                                                               Provider<TripReminderConfigurationHelper> configurationHelperProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.configurationHelperProvider = configurationHelperProvider;
  }

  @Override
  public TripReminderScheduler get() {
    // Argument order fixes resolution order: the Context, then the ticket repository, then the
    // configuration helper. If one of them throws, the rest are skipped.
    return provideTripReminderScheduler(module, applicationContextProvider.get(), ticketRepositoryProvider.get(), configurationHelperProvider.get());
  }

  /**
   * Static form for callers that already hold all three instances.
   */
  public static TripReminderScheduler provideTripReminderScheduler(NotificationModule instance,
      Context applicationContext,
      TicketRepository ticketRepository,
      TripReminderConfigurationHelper configurationHelper) {
    return Preconditions.checkNotNull(instance.provideTripReminderScheduler(applicationContext, ticketRepository, configurationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
