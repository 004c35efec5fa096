/*
 * Injects the booking error activity by building a new Dagger component from the app-wide
 * application component on every call, then filling in the activity's fields.
 */
@file:JvmName("BookingErrorComponentKt")

package fenrivik.feature.booking.error.di

import fenrivik.applicationComponent
import fenrivik.feature.booking.error.presentation.BookingErrorView

fun BookingErrorView.injectDependencies() {
    DaggerBookingErrorComponent
        .builder()
        .applicationComponent(applicationComponent)
        .build().inject(this)
}
