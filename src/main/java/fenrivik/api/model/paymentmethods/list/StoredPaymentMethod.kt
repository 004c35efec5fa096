package fenrivik.api.model.paymentmethods.list

import com.google.gson.annotations.SerializedName

/**
 * Describes one saved payment method, nesting StoredCreditCard and Customer objects built from the
 * same JSON.
 */
class StoredPaymentMethod {
    @SerializedName("Card")
    var card: StoredCreditCard? = null

    @SerializedName("Customer")
    var customer: Customer? = null

    @SerializedName("Default")
    var isDefault: Boolean? = null

    @SerializedName("Token")
    var token: String? = null

    @SerializedName("Type")
    var type: String? = null

}
