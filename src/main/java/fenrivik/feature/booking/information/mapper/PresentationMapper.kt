/*
 * Turns cart, segment and billing data into the Ready UI model of the booking-information screen.
 * createBookingInformationUiModel builds one section per checkout passenger, with widget models
 * for that passenger's fields. It then adds a booking summary and an invoice address, using the
 * other public methods here. Labels come from ResourceHelper and country names from LocaleHelper.
 * Stored field values, keyed by field key, reach only the first passenger's widgets.
 */
package fenrivik.feature.booking.information.mapper

import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.helpers.ResourceHelper
import fenrivik.feature.booking.information.R
import fenrivik.feature.booking.information.presentation.BookingInformationUiModel
import fenrivik.model.BillingModel
import fenrivik.model.CartModel
import fenrivik.model.CheckoutFieldModel
import fenrivik.model.MoneyModel
import fenrivik.model.SegmentModel
import fenrivik.widget.bookingsummary.BookingSummaryModel
import fenrivik.widget.dynamicfields.input.TextInputWidgetModel
import fenrivik.widget.dynamicfields.selection.MultiSelectionWidgetModel
import fenrivik.widget.dynamicfields.selection.SelectionItem

class PresentationMapper(
    private val resourceHelper: ResourceHelper,
    private val localeHelper: LocaleHelper
) {
    fun createBookingInformationUiModel(
        isLoading: Boolean,
        cart: CartModel,
        transportSegments: List<SegmentModel.Transport>,
        userOwnPassengerIndex: Int,
        billingModel: BillingModel?,
        fieldValues: Map<String, String?>?
    ): BookingInformationUiModel.Ready {
        val travellerLabel = resourceHelper.getString(R.string.search_input_traveller_singular)
        val ageLabel = resourceHelper.getString(R.string.travellers_view_age_action)
        return BookingInformationUiModel.Ready(
            isLoading,
            cart
                .checkoutPassengers
                .mapIndexed { index, passenger ->
                    val hasCheckoutFields = passenger.checkoutFields.isNotEmpty()
                    // Titles are one-based, so the passenger at index 0 gets the traveller label
                    // followed by 1.
                    val title = "$travellerLabel ${index + 1}"
                    // Ages 0 to 17 inclusive get an age subtitle, while an age of 18 or a negative
                    // age gets none.
                    val subtitle = if (passenger.age in 0..17) {
                        "$ageLabel ${passenger.age}"
                    } else {
                        null
                    }
                    val fields = passenger
                        .checkoutFields
                        .map {
                            // Selection fields take stored values only for the first passenger.
                            when (it) {
                                // Only the first passenger's text fields are prefilled with stored values
                                is CheckoutFieldModel.TextInputFieldModel ->
                                    createTextInputWidgetModel(it, if (index == 0) fieldValues else null)
                                is CheckoutFieldModel.SelectionInputFieldModel ->
                                    createMultiSelectionWidgetModel(it, if (index == 0) fieldValues else null)
                            }
                        }
                    BookingInformationUiModel.Ready.InformationSection(hasCheckoutFields, title, subtitle, fields)
                },
            createBookingSummaryModel(transportSegments, userOwnPassengerIndex, cart.serviceFee),
            mapBillingModelToInvoiceAddress(billingModel)
        )
    }

    /**
     * Joins name, company, address, post code with city, and country into newline-separated lines,
     * leaving out any later part that is null or empty. It returns null when billingModel is null.
     * Example: addressLine1 "Main St 1" with addressLine2 "Apt 4" gives the line "Main St 1, Apt
     * 4".
     */
    fun mapBillingModelToInvoiceAddress(billingModel: BillingModel?): String? =
        billingModel?.run {
            val name = name
            val company = company
            val addressLine1 = addressLine2?.let { "$addressLine1, $it" } ?: addressLine1
            val postCodeAndCity = "$postCode, $city"
            // An unknown country code gives an empty string, which plusWithNewLine then leaves
            // out.
            val country = localeHelper.getCountry(countryIsoCode)?.name ?: ""

            name
                .plusWithNewLine(company)
                .plusWithNewLine(addressLine1)
                .plusWithNewLine(postCodeAndCity)
                .plusWithNewLine(country)
        }

    /**
     * A missing key or a null stored value prefills the widget with an empty string. PLAIN_TEXT
     * fields become TEXT widgets, except the one key checked below, which gets its own card-number
     * type.
     */
    fun createTextInputWidgetModel(
        selectionInputFieldModel: CheckoutFieldModel.TextInputFieldModel,
        fieldValues: Map<String, String?>?
    ) =
        TextInputWidgetModel(
            selectionInputFieldModel.label,
            selectionInputFieldModel.key,
            fieldValues?.get(selectionInputFieldModel.key).orEmpty(),
            when (selectionInputFieldModel.type) {
                CheckoutFieldModel.TextInputFieldModel.Type.NAME ->
                    TextInputWidgetModel.Type.TEXT
                CheckoutFieldModel.TextInputFieldModel.Type.EMAIL ->
                    TextInputWidgetModel.Type.EMAIL
                CheckoutFieldModel.TextInputFieldModel.Type.PLAIN_TEXT ->
                    if (selectionInputFieldModel.key == "de_bahn_bonus_card_number") {
                        TextInputWidgetModel.Type.DB_CARD_NO
                    } else {
                        TextInputWidgetModel.Type.TEXT
                    }
                CheckoutFieldModel.TextInputFieldModel.Type.DATE ->
                    TextInputWidgetModel.Type.DATE
            },
            selectionInputFieldModel.required
        )

    /**
     * Each option is destructured as value then label and passed to SelectionItem as label then
     * value. A stored value wins, and without one the field's default option is preselected.
     */
    fun createMultiSelectionWidgetModel(
        selectionInputFieldModel: CheckoutFieldModel.SelectionInputFieldModel,
        fieldValues: Map<String, String?>?
    ) =
        MultiSelectionWidgetModel(
            selectionInputFieldModel.label,
            selectionInputFieldModel.key,
            selectionInputFieldModel.options.map { (value, label) ->
                SelectionItem(label, value)
            },
            fieldValues?.get(selectionInputFieldModel.key) ?: selectionInputFieldModel.defaultOption,
            selectionInputFieldModel.maxSelection,
            selectionInputFieldModel.required
        )

    /**
     * Adds the continue-identification button text and passes userOwnPassengerIndex and serviceFee
     * through unchanged.
     */
    fun createBookingSummaryModel(
        transportSegments: List<SegmentModel.Transport>,
        userOwnPassengerIndex: Int,
        serviceFee: MoneyModel?
    ) =
        BookingSummaryModel.create(
            transportSegments,
            resourceHelper.getString(R.string.booking_info_continue_identification_button),
            userOwnPassengerIndex,
            serviceFee
        )
}

/**
 * Example: "Ann".plusWithNewLine("Acme") gives "Ann\nAcme", while "Ann".plusWithNewLine("")
 * returns "Ann" as is.
 */
fun String?.plusWithNewLine(other: String?): String? =
    if (other.isNullOrEmpty()) this else "$this\n$other"
