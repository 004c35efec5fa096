/*
 * Declares a per-view Dagger component built from the application component and OutclickModule.
 * Both outclick views get an extension that builds a fresh component and injects into the
 * receiver.
 */
package fenrivik.feature.booking.outclick.di

import dagger.Component
import fenrivik.applicationComponent
import fenrivik.common.di.ApplicationComponent
import fenrivik.di.PerView
import fenrivik.feature.booking.outclick.presentation.OutclickView
import fenrivik.feature.booking.outclick.presentation.OutclickViewFallback

@PerView
@Component(
        modules = [(OutclickModule::class)],
        dependencies = [(ApplicationComponent::class)]
)
interface OutclickComponent {
    fun inject(target: OutclickView)
    fun inject(target: OutclickViewFallback)
}

/**
 * Each call builds a new component, so PerView bindings are shared only within that one injection
 * and not across views.
 */
fun OutclickView.injectDependencies() {
    DaggerOutclickComponent
            .builder()
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)
}

fun OutclickViewFallback.injectDependencies() {
    DaggerOutclickComponent
            .builder()
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)
}
