/*
 * Supplies a TripReminderConfigurationHelper that NotificationModule builds from the remote
 * config, a LocaleHelper and a ResourceHelper. The constructor stores the module and three
 * providers. get resolves the remote config, the locale helper and the resource helper in that
 * order, then passes them to the static provideTripReminderConfigurationHelper. A null from the
 * module becomes a NullPointerException, and because nothing is cached, each get call builds
 * through the module again.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.helpers.LocaleHelper;
import fenrivik.common.helpers.ResourceHelper;
import fenrivik.notifications.tripreminder.config.TripReminderConfigurationHelper;
import fenrivik.remoteconfig.RemoteConfig;

import javax.inject.Provider;

public final class NotificationModule_ProvideTripReminderConfigurationHelperFactory implements Factory<TripReminderConfigurationHelper> {
  public final NotificationModule module;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<LocaleHelper> localeHelperProvider;

  public final Provider<ResourceHelper> resourceHelperProvider;

  public NotificationModule_ProvideTripReminderConfigurationHelperFactory(NotificationModule module,
                                                                          Provider<RemoteConfig> remoteConfigProvider,
                                                                          Provider<LocaleHelper> localeHelperProvider,
                                                                          Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public TripReminderConfigurationHelper get() {
    // A failure in an earlier provider stops the later providers and the module call from running.
    return provideTripReminderConfigurationHelper(module, remoteConfigProvider.get(), localeHelperProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Takes ready instances directly and bypasses the stored providers.
   */
  public static TripReminderConfigurationHelper provideTripReminderConfigurationHelper(
      NotificationModule instance,
      RemoteConfig remoteConfig,
      LocaleHelper localeHelper,
      ResourceHelper resourceHelper) {
    return Preconditions.checkNotNull(instance.provideTripReminderConfigurationHelper(remoteConfig, localeHelper, resourceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
