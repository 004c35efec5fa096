/*
 * Dagger component that supplies NotificationDeepLinkProcessView's dependencies from
 * NotificationDeepLinkProcessModule, taking shared bindings from ApplicationComponent; inject
 * fills the view's fields.
 */
package fenrivik.feature.notification.zenvoto.di

import dagger.Component
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessView

@Component(
    dependencies = [
        ApplicationComponent::class
    ],
    modules = [
        NotificationDeepLinkProcessModule::class
    ]
)
interface NotificationDeepLinkProcessComponent {
    fun inject(view: NotificationDeepLinkProcessView)
}
