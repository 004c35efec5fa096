/*
 * Supplies a TicketRepository to the Dagger graph by calling
 * RepositoryModule.provideTicketModelRepositoryLocal with a Context. Each get() takes a fresh
 * Context from contextProvider and goes through the static provideTicketModelRepositoryLocal,
 * which can also be called directly with a module and Context. Nothing is cached, so every get()
 * asks the module again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.ticket.TicketRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTicketModelRepositoryLocalFactory implements Factory<TicketRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideTicketModelRepositoryLocalFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketRepository get() {
    return provideTicketModelRepositoryLocal(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideTicketModelRepositoryLocalFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideTicketModelRepositoryLocalFactory(module, contextProvider);
  }

  public static TicketRepository provideTicketModelRepositoryLocal(RepositoryModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideTicketModelRepositoryLocal(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
