/*
 * Exposes DebugScreenModule's presenter method as a Dagger Factory. It holds the module and a
 * DebugConfigManager provider. get resolves the manager and routes both to the static
 * providePresenter. create is how DaggerDebugScreenComponent obtains this factory.
 */
package fenrivik.feature.debugscreen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.debugscreen.presentation.DebugScreenUiEvent;
import fenrivik.feature.debugscreen.presentation.DebugScreenUiModel;
import fenrivik.repository.debugmanager.DebugConfigManager;

import javax.inject.Provider;

public final class DebugScreenModule_ProvidePresenterFactory implements Factory<Presenter<DebugScreenUiEvent, DebugScreenUiModel>> {

    public final DebugScreenModule module;

    public final Provider<DebugConfigManager> debugConfigManagerProvider;

    public DebugScreenModule_ProvidePresenterFactory(DebugScreenModule module,
            Provider<DebugConfigManager> debugConfigManagerProvider) {
        this.module = module;
        this.debugConfigManagerProvider = debugConfigManagerProvider;
    }

    @Override
    public Presenter<DebugScreenUiEvent, DebugScreenUiModel> get() {
        // No caching happens here: every get asks for a manager and calls the module again, and
        // the component adds caching with DoubleCheck.
        return providePresenter(module, debugConfigManagerProvider.get());
    }

    public static DebugScreenModule_ProvidePresenterFactory create(DebugScreenModule module,
            Provider<DebugConfigManager> debugConfigManagerProvider) {
        return new DebugScreenModule_ProvidePresenterFactory(module, debugConfigManagerProvider);
    }

    public static Presenter<DebugScreenUiEvent, DebugScreenUiModel> providePresenter(
            DebugScreenModule module, DebugConfigManager debugConfigManager) {
        // Turns a null from the module into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(debugConfigManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
