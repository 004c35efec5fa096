/*
 * Supplies a PassengerRepository to the Dagger graph through
 * RepositoryModule.providesPassengerRepository2, passing it a Context read from contextProvider on
 * each get(). The static create() builds the factory, and the static providesPassengerRepository2
 * can be called directly with a module and Context. Nothing is cached, so every get() calls the
 * module method again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.passenger.PassengerRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPassengerRepository2Factory implements Factory<PassengerRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesPassengerRepository2Factory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PassengerRepository get() {
    return providesPassengerRepository2(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesPassengerRepository2Factory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesPassengerRepository2Factory(module, contextProvider);
  }

  public static PassengerRepository providesPassengerRepository2(RepositoryModule instance,
      Context context) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPassengerRepository2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
