/*
 * Exposes the booking guidance screen's presenters and step mapper from a Dagger graph that sits
 * on top of the application-wide component.
 */
package fenrivik.feature.booking.guidance.di

import fenrivik.common.di.ApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiEvent
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel
import fenrivik.feature.booking.guidance.presentation.StepItemMapper
import fenrivik.feature.booking.guidance.presentation.widget.PaymentMethodsContainerPresenter

interface BookingGuidanceComponent {

  fun bookingGuidancePresenter(): Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel>
  fun paymentMethodsContainerPresenter(): PaymentMethodsContainerPresenter
  fun stepMapper(): StepItemMapper

  companion object {
    /**
     * Each call builds a separate graph, and the builder needs the application component set
     * before build().
     */
    fun newInstance(applicationComponent: ApplicationComponent): BookingGuidanceComponent =
        DaggerBookingGuidanceComponent.builder()
            .applicationComponent(applicationComponent)
            .build()
  }
  
}
