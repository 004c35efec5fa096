/*
 * Wires the country list screen. It turns the application component's LocaleHelper into a
 * provider, builds a cached presenter provider from the module, and sets that presenter on
 * CountryListView when inject is called. Construction must go through the Builder, which requires
 * an ApplicationComponent and creates a default module. The constructor then runs initialize once
 * to fill both provider fields.
 */
package fenrivik.feature.countrylist.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.helpers.LocaleHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.countrylist.presentation.CountryListUiEvent;
import fenrivik.feature.countrylist.presentation.CountryListUiModel;
import fenrivik.feature.countrylist.presentation.CountryListView;
import fenrivik.feature.countrylist.presentation.CountryListView_MembersInjector;

import javax.inject.Provider;

public final class DaggerCountryListComponent implements CountryListComponent {

    public Provider<LocaleHelper> localeHelperProvider;

    public Provider<Presenter<CountryListUiEvent, CountryListUiModel>> providePresenterProvider;

    private DaggerCountryListComponent(CountryListModule countryListModuleParam,
            ApplicationComponent applicationComponentParam) {

        initialize(countryListModuleParam, applicationComponentParam);

    }

    public static DaggerCountryListComponent.Builder builder() {
        return new DaggerCountryListComponent.Builder();
    }

    public final void initialize(final CountryListModule countryListModuleParam,
            final ApplicationComponent applicationComponentParam) {
        this.localeHelperProvider = new fenrivik_common_di_ApplicationComponent_localeHelper(applicationComponentParam);
        // DoubleCheck caches the first presenter, so every view injected through this component
        // instance shares one presenter. The locale provider must be assigned on the line above,
        // or create would capture a null.
        this.providePresenterProvider = DoubleCheck.provider(CountryListModule_ProvidePresenterFactory.create(countryListModuleParam, localeHelperProvider));
    }

    @Override
    public void inject(CountryListView view) {
        injectCountryListView(view);
    }

    public final CountryListView injectCountryListView(CountryListView instance) {
        CountryListView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {

        public CountryListModule countryListModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so a bad argument fails at the call
         * site.
         */
        public DaggerCountryListComponent.Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * The builder has no setter for the module, so unless the public field was assigned
         * directly, a new CountryListModule is made. A missing application component fails here
         * with an IllegalStateException rather than later.
         */
        public CountryListComponent build() {
            if (countryListModule == null) {
                this.countryListModule = new CountryListModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCountryListComponent(countryListModule, applicationComponent);
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_localeHelper implements Provider<LocaleHelper> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_localeHelper(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LocaleHelper get() {
            // Calls back into the application component on each get, with no caching of its own,
            // and throws a NullPointerException if that call returns null.
            return Preconditions.checkNotNull(applicationComponent.localeHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
