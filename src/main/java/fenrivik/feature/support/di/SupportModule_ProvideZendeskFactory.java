/*
 * Adapts the module's provideZendesk method to a Provider: get() pulls a Context from the supplied
 * provider on every call and hands it to the module. Nothing is cached here, so a caller that
 * wants one instance must wrap it, as the component does with DoubleCheck.
 */
package fenrivik.feature.support.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zendesk.core.Zendesk;

public final class SupportModule_ProvideZendeskFactory implements Factory<Zendesk> {
  public final SupportModule module;

  public final Provider<Context> contextProvider;

  public SupportModule_ProvideZendeskFactory(SupportModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Zendesk get() {  
    return provideZendesk(module, contextProvider.get());
  }

  public static SupportModule_ProvideZendeskFactory create(SupportModule module,
      Provider<Context> contextProvider) {  
    return new SupportModule_ProvideZendeskFactory(module, contextProvider);
  }

  /**
   * Static, so it can be called without a factory; a null from the module throws
   * NullPointerException.
   */
  public static Zendesk provideZendesk(SupportModule instance, Context context) {  
    return Preconditions.checkNotNull(instance.provideZendesk(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
