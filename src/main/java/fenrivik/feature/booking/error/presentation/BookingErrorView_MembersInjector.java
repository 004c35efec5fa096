/*
 * Assigns the supplied presenter to BookingErrorView's presenter field, which must therefore be
 * accessible from this package.
 */
package fenrivik.feature.booking.error.presentation;

import fenrivik.common.presentation.Presenter;

public final class BookingErrorView_MembersInjector {

    public static void injectPresenter(BookingErrorView bookingErrorView, 
                Presenter<BookingErrorUiEvent, BookingErrorUiModel> presenter) {
        bookingErrorView.presenter = presenter;
    }
}
