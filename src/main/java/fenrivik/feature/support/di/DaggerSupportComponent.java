/*
 * Builds the support feature's object graph: Builder collects a SupportModule and an
 * ApplicationComponent, build() passes them to the private constructor, and initialize wires a
 * context provider from the parent component into the module's Zendesk factory. That factory is
 * wrapped in DoubleCheck, so zendesk() creates the Zendesk object on its first call and returns
 * the same instance on every later call on this component.
 */
package fenrivik.feature.support.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;

import javax.inject.Provider;

import zendesk.core.Zendesk;

public final class DaggerSupportComponent implements SupportComponent {
  public Provider<Context> applicationContextProvider;

  public Provider<Zendesk> provideZendeskProvider;

  private DaggerSupportComponent(SupportModule supportModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(supportModuleParam, applicationComponentParam);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The context provider is assigned first because the Zendesk factory keeps the reference it is
   * given; reversing the two statements would hand the factory a null provider.
   */
  public final void initialize(final SupportModule supportModuleParam,
      final ApplicationComponent applicationComponentParam) {

    this.applicationContextProvider = new fenrivik_common_di_ApplicationComponent_applicationContext(applicationComponentParam);
    this.provideZendeskProvider =
        DoubleCheck.provider(
            SupportModule_ProvideZendeskFactory.create(supportModuleParam, applicationContextProvider));
  }

  @Override
  public Zendesk zendesk() {  
    return provideZendeskProvider.get();
  }

  public static final class Builder {
    public SupportModule supportModule;

    public ApplicationComponent applicationComponent;

    private Builder() {  }

    public Builder supportModule(SupportModule supportModule) {  
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SupportComponent build() {  
      // The module is optional, and a fresh SupportModule is used when its setter was never
      // called, while a missing ApplicationComponent makes checkBuilderRequirement throw
      // IllegalStateException.
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSupportComponent(supportModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_applicationContext implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_applicationContext(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {  
      return Preconditions.checkNotNull(applicationComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
