/*
 * Dagger component that injects DeepLinkProcessView, building its presenter from
 * DeepLinkProcessModule with shared services taken from ApplicationComponent.
 */
package fenrivik.feature.notification.zenvoto.di

import dagger.Component
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.notification.zenvoto.DeepLinkProcessView

@Component(
    modules = [
        DeepLinkProcessModule::class
    ],
    dependencies = [ApplicationComponent::class]
)
internal interface DeepLinkProcessComponent {
    fun inject(view: DeepLinkProcessView)
}
