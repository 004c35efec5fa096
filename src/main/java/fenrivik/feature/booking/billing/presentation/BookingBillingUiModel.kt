/*
 * Holds the billing form's displayed values; every field is mutable, nullable and defaults to an
 * empty string.
 */
package fenrivik.feature.booking.billing.presentation

data class BookingBillingUiModel(
    var company: String? = "",
    var name: String? = "",
    var addressLine1: String? = "",
    var addressLine2: String? = "",
    var postCode: String? = "",
    var city: String? = "",
    var countryIsoCode: String? = ""
)
