/*
 * Builds a fresh component for the activity, links it to the application component and injects the
 * activity's presenter field.
 */
@file:JvmName("DeepLinkProcessComponentKt")

package fenrivik.feature.notification.zenvoto.di

import fenrivik.feature.notification.zenvoto.DeepLinkProcessView
import fenrivik.getApplicationComponent

internal fun DeepLinkProcessView.injectDependencies() {
    DaggerDeepLinkProcessComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this)
}
