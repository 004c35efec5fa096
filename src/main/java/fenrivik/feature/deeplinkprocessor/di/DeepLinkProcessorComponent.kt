package fenrivik.feature.deeplinkprocessor.di

import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorView

/**
 * The component that injects dependencies into [DeepLinkProcessorView].
 */
interface DeepLinkProcessorComponent {
    /**
     * Injects dependencies into the [DeepLinkProcessorView].
     * @param view The view that needs dependencies
     */
    fun inject(view: DeepLinkProcessorView)
}
