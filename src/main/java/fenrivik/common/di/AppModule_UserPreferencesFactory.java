/*
 * Supplies UserPreferences to Dagger from AppModule.userPreferences, which needs a Gson. get reads
 * the Gson provider and then calls the module, while the static userPreferences does the same with
 * a Gson passed in. A null result throws in checkNotNull, and nothing is kept between calls.
 */
package fenrivik.common.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class AppModule_UserPreferencesFactory implements Factory<UserPreferences> {
  public final AppModule module;

  public final Provider<Gson> gsonProvider;

  public AppModule_UserPreferencesFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPreferences get() {
    return userPreferences(module, gsonProvider.get());
  }

  public static AppModule_UserPreferencesFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new AppModule_UserPreferencesFactory(module, gsonProvider);
  }

  public static UserPreferences userPreferences(AppModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.userPreferences(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
