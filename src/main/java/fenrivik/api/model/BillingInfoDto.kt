/*
 * Billing address for an invoice, mapped to JSON keys by Gson. Only company and the second address
 * line may be null, and the five other fields must be given at construction.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class BillingInfoDto(
    @SerializedName("invoice_receiver")
    val invoiceReceiver: String,
    @SerializedName("company")
    val company: String?,
    @SerializedName("address_line_1")
    val addressLine1: String,
    @SerializedName("address_line_2")
    val addressLine2: String?,
    @SerializedName("post_code")
    val postCode: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country_iso_code")
    val countryIsoCode: String
)
