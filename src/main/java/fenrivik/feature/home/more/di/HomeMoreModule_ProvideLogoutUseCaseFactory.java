/*
 * Produces the logout use case from the module, feeding it user preferences, a tracker and the
 * session state. All three are pulled from providers at get time, in that order. The factory keeps
 * no result, so repeated get calls each invoke the module's provider method unless the component
 * wraps this factory in DoubleCheck.
 */
package fenrivik.feature.home.more.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.home.more.usecase.LogoutUseCaseInput;
import fenrivik.feature.home.more.usecase.LogoutUseCaseOutput;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class HomeMoreModule_ProvideLogoutUseCaseFactory implements Factory<UseCase<LogoutUseCaseInput, LogoutUseCaseOutput>> {
  public final HomeMoreModule module;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<SessionState> sessionStateProvider;

  public HomeMoreModule_ProvideLogoutUseCaseFactory(HomeMoreModule module,
      Provider<UserPreferences> userPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<LogoutUseCaseInput, LogoutUseCaseOutput> get() {
    // The three providers are read left to right. If one throws, the later ones are not asked and
    // the module method is not reached.
    return provideLogoutUseCase(module, userPreferencesProvider.get(), trackerProvider.get(), sessionStateProvider.get());
  }

  /**
   * Only stores the arguments. The providers may still be unresolved, because none of them is
   * called until get.
   */
  public static HomeMoreModule_ProvideLogoutUseCaseFactory create(HomeMoreModule module,
      Provider<UserPreferences> userPreferencesProvider, Provider<Tracker> trackerProvider,
      Provider<SessionState> sessionStateProvider) {
    return new HomeMoreModule_ProvideLogoutUseCaseFactory(module, userPreferencesProvider, trackerProvider, sessionStateProvider);
  }

  /**
   * Static path that skips the providers. It throws a NullPointerException with the message if the
   * module returns null.
   */
  public static UseCase<LogoutUseCaseInput, LogoutUseCaseOutput> provideLogoutUseCase(HomeMoreModule instance,
      UserPreferences userPreferences, Tracker tracker, SessionState sessionState) {
    return Preconditions.checkNotNull(instance.provideLogoutUseCase(userPreferences, tracker, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
