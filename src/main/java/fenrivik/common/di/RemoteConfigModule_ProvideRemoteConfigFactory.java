/*
 * Supplies the RemoteConfig by calling RemoteConfigModule.provideRemoteConfig, which takes no
 * dependencies. get delegates to the static helper on every call and keeps no instance.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.remoteconfig.RemoteConfig;

public final class RemoteConfigModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  public final RemoteConfigModule module;

  public RemoteConfigModule_ProvideRemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(module);
  }

  public static RemoteConfigModule_ProvideRemoteConfigFactory create(RemoteConfigModule module) {
    return new RemoteConfigModule_ProvideRemoteConfigFactory(module);
  }

  public static RemoteConfig provideRemoteConfig(RemoteConfigModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
