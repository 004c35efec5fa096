/*
 * States the presenter can render: Ready is the full screen built by the mapper, and the other
 * types are partial updates or a command. PerformValidation asks the view to validate and carries
 * nothing.
 */
package fenrivik.feature.booking.information.presentation

import fenrivik.widget.bookingsummary.BookingSummaryModel
import fenrivik.widget.dynamicfields.InputFieldModel

sealed class BookingInformationUiModel {

    class Ready(
        val signInSectionVisible: Boolean,
        val informationSections: List<InformationSection>,
        val bookingSummaryModel: BookingSummaryModel,
        val invoiceAddress: String?
    ) : BookingInformationUiModel() {

        class InformationSection(
            val isVisible: Boolean,
            val title: String,
            val ageInfo: String?,
            val inputFieldModels: List<InputFieldModel>
        )
    }

    class UpdateInvoiceAddress(val invoiceAddress: String?) : BookingInformationUiModel()

    /**
     * Keyed by first_name, last_name, email and de_bahn_bonus_card_number, plus name_prefix when
     * the user has one.
     */
    class UpdateSignedInPassengerInformation(
        val defaultValues: Map<String, String>
    ) : BookingInformationUiModel()

    object PerformValidation : BookingInformationUiModel()
}
