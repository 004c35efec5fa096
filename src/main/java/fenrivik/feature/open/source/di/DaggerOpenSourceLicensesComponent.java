/*
 * Supplies the open-source licenses presenter. The builder still requires an application
 * component, but the presenter itself is built from the module alone. The module's factory is
 * wrapped in `DoubleCheck`, so `presenter()` builds the object lazily on the first call and then
 * returns that same instance for the life of this component.
 */
package fenrivik.feature.open.source.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent;
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiModel;

import javax.inject.Provider;

public final class DaggerOpenSourceLicensesComponent implements OpenSourceLicensesComponent {
    public Provider<Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel>> providePresenterProvider;

    private DaggerOpenSourceLicensesComponent(OpenSourceLicensesModule openSourceLicensesModule, ApplicationComponent applicationComponent) {
        initialize(openSourceLicensesModule, applicationComponent);
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;
        public OpenSourceLicensesModule openSourceLicensesModule;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Null is rejected immediately with a `NullPointerException`.
            this.applicationComponent = (ApplicationComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public OpenSourceLicensesComponent build() {
            // If no module was set, a default one is created, since the module needs no arguments.
            if (this.openSourceLicensesModule == null) {
                this.openSourceLicensesModule = new OpenSourceLicensesModule();
            }
            // Throws `IllegalStateException` when no application component was supplied, even
            // though `initialize` builds the presenter only from the module.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerOpenSourceLicensesComponent(this.openSourceLicensesModule, this.applicationComponent);
        }
    }

    public final void initialize(OpenSourceLicensesModule openSourceLicensesModule, ApplicationComponent applicationComponent) {
        this.providePresenterProvider = DoubleCheck.provider(OpenSourceLicensesModule_ProvidePresenterFactory.create(openSourceLicensesModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel> presenter() {
        return this.providePresenterProvider.get();
    }
}
