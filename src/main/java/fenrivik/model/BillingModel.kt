/*
 * Mutable billing address; only company and second address line may be null.
 */
package fenrivik.model

data class BillingModel(
    var name: String,
    var company: String?,
    var addressLine1: String,
    var addressLine2: String?,
    var postCode: String,
    var city: String,
    var countryIsoCode: String
)
