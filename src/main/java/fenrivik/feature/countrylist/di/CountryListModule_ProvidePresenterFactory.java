/*
 * Adapts the CountryListModule presenter method to Dagger's Factory interface. The factory keeps
 * the module and a LocaleHelper provider. get resolves a LocaleHelper and passes it, with the
 * module, to providePresenter, which calls the module and rejects a null result.
 */
package fenrivik.feature.countrylist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.helpers.LocaleHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.countrylist.presentation.CountryListUiEvent;
import fenrivik.feature.countrylist.presentation.CountryListUiModel;

import javax.inject.Provider;

public final class CountryListModule_ProvidePresenterFactory implements Factory<Presenter<CountryListUiEvent, CountryListUiModel>> {

    public final CountryListModule module;

    public final Provider<LocaleHelper> localeHelperProvider;

    public CountryListModule_ProvidePresenterFactory(CountryListModule module,
            Provider<LocaleHelper> localeHelperProvider) {
        this.module = module;
        this.localeHelperProvider = localeHelperProvider;
    }

    @Override
    public Presenter<CountryListUiEvent, CountryListUiModel> get() {
        // The LocaleHelper is fetched again on each get, so any caching depends on how the caller
        // wraps this factory.
        return providePresenter(module, localeHelperProvider.get());
    }

    public static CountryListModule_ProvidePresenterFactory create(CountryListModule module,
            Provider<LocaleHelper> localeHelperProvider) {
        return new CountryListModule_ProvidePresenterFactory(module, localeHelperProvider);
    }

    public static Presenter<CountryListUiEvent, CountryListUiModel> providePresenter(
            CountryListModule module, LocaleHelper localeHelper) {
        // If the module returns a null presenter, this throws a NullPointerException carrying this
        // message instead of returning it.
        return Preconditions.checkNotNull(module.providePresenter(localeHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
