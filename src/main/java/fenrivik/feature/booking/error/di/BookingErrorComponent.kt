/*
 * Dagger component that builds the booking error screen's graph from BookingErrorModule plus the
 * bindings exported by ApplicationComponent, and fills in BookingErrorView's injected fields.
 */
package fenrivik.feature.booking.error.di

import dagger.Component
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.booking.error.presentation.BookingErrorView

@Component(modules = [BookingErrorModule::class], dependencies = [ApplicationComponent::class])
interface BookingErrorComponent {
    fun inject(view: BookingErrorView)
}
