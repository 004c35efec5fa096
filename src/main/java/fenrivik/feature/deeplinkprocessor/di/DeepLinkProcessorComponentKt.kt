/*
 * Builds this feature's Dagger component on top of the application component, then fills the
 * view's injected fields.
 */
package fenrivik.feature.deeplinkprocessor.di

import fenrivik.getApplicationComponent
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorView

/**
 * Injects dependencies for a [DeepLinkProcessorView].
 */
fun DeepLinkProcessorView.injectDependencies() {
    // Each call builds a new component.
    DaggerDeepLinkProcessorComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this)
}
