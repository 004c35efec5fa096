/*
 * Events the booking-information view sends to its presenter. Only ValidationSuccessful carries
 * data: the validated field maps and the newsletter choice.
 */
package fenrivik.feature.booking.information.presentation

sealed class BookingInformationUiEvent {

    object Back : BookingInformationUiEvent()

    object Continue : BookingInformationUiEvent()

    object SignIn : BookingInformationUiEvent()

    object SignInSuccessful : BookingInformationUiEvent()

    object AddInvoiceAddress : BookingInformationUiEvent()

    object RemoveInvoiceAddress : BookingInformationUiEvent()

    object AddInvoiceAddressSuccessful : BookingInformationUiEvent()

    object ShowTermsAndConditions : BookingInformationUiEvent()

    /**
     * data lists one map of field values per passenger; the presenter rejects an empty list or an
     * empty first map.
     */
    class ValidationSuccessful(
        val data: List<Map<String, String>>,
        val subscribeToNewsletter: Boolean
    ) : BookingInformationUiEvent()
}
