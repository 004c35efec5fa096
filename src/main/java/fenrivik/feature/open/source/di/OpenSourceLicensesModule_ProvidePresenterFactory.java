/*
 * Builds the open-source licenses presenter from the module alone. `get` delegates to the static
 * `providePresenter`, which calls the module and rejects a null result with a
 * `NullPointerException`.
 */
package fenrivik.feature.open.source.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent;
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiModel;

public final class OpenSourceLicensesModule_ProvidePresenterFactory implements Factory<Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel>> {
    public final OpenSourceLicensesModule module;

    public OpenSourceLicensesModule_ProvidePresenterFactory(OpenSourceLicensesModule module) {
        this.module = module;
    }

    @Override
    public Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel> get() {
        // No caching happens here: every `get` calls the module again, which is why the component
        // wraps this factory to keep one presenter.
        return providePresenter(this.module);
    }

    public static OpenSourceLicensesModule_ProvidePresenterFactory create(OpenSourceLicensesModule module) {
        return new OpenSourceLicensesModule_ProvidePresenterFactory(module);
    }

    /**
     * Also usable without a factory instance when the module is already at hand.
     */
    public static Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel> providePresenter(OpenSourceLicensesModule instance) {
        Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel> providePresenter = instance.providePresenter();
        Preconditions.checkNotNull(providePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return providePresenter;
    }
}
