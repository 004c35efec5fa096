/*
 * Builds a fresh Dagger component from the global applicationComponent and injects this view; the
 * view's injected members stay unset until this is called.
 */
@file:JvmName("NotificationDeepLinkProcessComponentKt")

package fenrivik.feature.notification.zenvoto.di

import fenrivik.applicationComponent
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessView

internal fun NotificationDeepLinkProcessView.injectDependencies() {
    DaggerNotificationDeepLinkProcessComponent.builder()
        .applicationComponent(applicationComponent)
        .build()
        .inject(view = this)
}
