/*
 * Assembles the home screen's dependency graph from a HomeModule and an ApplicationComponent. The
 * Builder collects both, creating a default module when none is given and requiring the
 * application component. The private constructor then calls initialize, which wraps the
 * application component's sessionState() in a provider and feeds it to the home presenter factory
 * behind DoubleCheck. presenter() reads through that cached provider, so one component instance
 * hands out the same presenter every time.
 */
package fenrivik.feature.home.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.home.presentation.HomeUiEvent;
import fenrivik.feature.home.presentation.HomeUiModel;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  public Provider<SessionState> sessionStateProvider;

  public Provider<Presenter<HomeUiEvent, HomeUiModel>> providePresenterProvider;

  private DaggerHomeComponent(HomeModule homeModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(homeModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final HomeModule homeModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(
        applicationComponentParam);

    // DoubleCheck keeps the first presenter it creates, so later presenter() calls reuse it
    // instead of running the module method again.
    this.providePresenterProvider = DoubleCheck.provider(HomeModule_ProvidePresenterFactory.create(homeModuleParam, sessionStateProvider));

  }

  @Override
  public Presenter<HomeUiEvent, HomeUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public HomeModule homeModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeComponent build() {
      // A missing module is created with its no-argument constructor, while a missing application
      // component cannot be defaulted and stops the build with IllegalStateException.
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(homeModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements
      Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      // Session state is fetched from the application component on every get(); a null there
      // throws at this point rather than reaching the presenter.
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
