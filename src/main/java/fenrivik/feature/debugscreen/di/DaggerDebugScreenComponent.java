/*
 * Assembles the debug screen's dependencies and exposes the presenter through presenter() instead
 * of injecting a view. A DebugConfigManager is read from the application component on demand. The
 * presenter provider built from the module is wrapped so that only one presenter exists per
 * component instance. The Builder accepts an optional module and a required application component,
 * and build creates the component, whose constructor calls initialize.
 */
package fenrivik.feature.debugscreen.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.debugscreen.presentation.DebugScreenUiEvent;
import fenrivik.feature.debugscreen.presentation.DebugScreenUiModel;
import fenrivik.repository.debugmanager.DebugConfigManager;

import javax.inject.Provider;

public final class DaggerDebugScreenComponent implements DebugScreenComponent {

    public Provider<DebugConfigManager> debugConfigManagerProvider;

    public Provider<Presenter<DebugScreenUiEvent, DebugScreenUiModel>> providePresenterProvider;

    private DaggerDebugScreenComponent(DebugScreenModule debugScreenModuleParam,
            ApplicationComponent applicationComponentParam) {

        initialize(debugScreenModuleParam, applicationComponentParam);

    }

    public static DaggerDebugScreenComponent.Builder builder() {
        return new DaggerDebugScreenComponent.Builder();
    }

    public final void initialize(final DebugScreenModule debugScreenModuleParam,
            final ApplicationComponent applicationComponentParam) {
        this.debugConfigManagerProvider = new fenrivik_common_di_ApplicationComponent_debugConfigManager(applicationComponentParam);
        // Must follow the line above, because create captures the current value of
        // debugConfigManagerProvider, which would still be null if the two lines were swapped.
        this.providePresenterProvider = DoubleCheck.provider(DebugScreenModule_ProvidePresenterFactory.create(debugScreenModuleParam, debugConfigManagerProvider));
    }

    @Override
    public Presenter<DebugScreenUiEvent, DebugScreenUiModel> presenter() {
        // Repeated calls return the same presenter, which DoubleCheck creates on the first call.
        return providePresenterProvider.get();
    }

    public static final class Builder {

        public DebugScreenModule debugScreenModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public DaggerDebugScreenComponent.Builder debugScreenModule(DebugScreenModule debugScreenModule) {
            // Null is rejected here with a NullPointerException. Leaving the module unset instead
            // lets build fall back to a new DebugScreenModule.
            this.debugScreenModule = Preconditions.checkNotNull(debugScreenModule);
            return this;
        }

        public DaggerDebugScreenComponent.Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DebugScreenComponent build() {
            if (debugScreenModule == null) {
                this.debugScreenModule = new DebugScreenModule();
            }
            // The application component has no default, so build fails with an
            // IllegalStateException naming its type when it was never set.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDebugScreenComponent(debugScreenModule, applicationComponent);
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_debugConfigManager implements Provider<DebugConfigManager> {

        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_debugConfigManager(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DebugConfigManager get() {
            // Each get delegates to the application component and rejects a null manager.
            return Preconditions.checkNotNull(applicationComponent.debugConfigManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
