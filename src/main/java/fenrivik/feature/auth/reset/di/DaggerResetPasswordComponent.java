/*
 * Builds the object graph for the password-reset screen. The Builder collects a
 * ResetPasswordModule and an ApplicationComponent, and the constructor passes them to initialize,
 * which chains two providers: one from the application's ApiClient, then one into the module's
 * presenter factory. presenter() pulls from the end of that chain. The presenter provider is
 * memoized, so one component instance hands out one presenter however often presenter() is called.
 * The ApiClient is fetched from the application component only when that presenter is first built.
 */
package fenrivik.feature.auth.reset.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiEvent;
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiModel;

import javax.inject.Provider;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  /**
   * Read by the presenter factory in initialize, so it must hold a provider before that factory is
   * created.
   */
  public Provider<ApiClient> apiClientProvider;

  public Provider<Presenter<ResetPasswordUiEvent, ResetPasswordUiModel>> providePresenterProvider;

  private DaggerResetPasswordComponent(ResetPasswordModule resetPasswordModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(resetPasswordModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final ResetPasswordModule resetPasswordModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // Assigned first because the factory created on the next step captures this field's current
    // value; with the two steps swapped it would capture null and fail on the first presenter()
    // call.
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);

    // DoubleCheck caches the first result, so the module's providePresenter runs at most once per
    // component.
    this.providePresenterProvider = DoubleCheck.provider(ResetPasswordModule_ProvidePresenterFactory.create(resetPasswordModuleParam, apiClientProvider));
  }

  @Override
  public Presenter<ResetPasswordUiEvent, ResetPasswordUiModel> presenter() {
    // The first call builds the presenter and later calls return the same object, so two callers
    // on one component share its state.
    return providePresenterProvider.get();
  }

  // Exposes the application component's ApiClient as a provider.
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      // Nothing is cached here: each get asks the application component again.
      ApiClient provided = applicationComponent.apiClient();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static final class Builder {
    public ResetPasswordModule resetPasswordModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException rather than at build time, and a second
     * call replaces the first value.
     */
    public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
      Preconditions.checkNotNull(resetPasswordModule);
      this.resetPasswordModule = resetPasswordModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    public ResetPasswordComponent build() {
      // The module is optional and a fresh default one is used when none was set, while a missing
      // application component makes checkBuilderRequirement throw IllegalStateException.
      if (resetPasswordModule == null) {
        this.resetPasswordModule = new ResetPasswordModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerResetPasswordComponent(resetPasswordModule, applicationComponent);
    }
  }
}
