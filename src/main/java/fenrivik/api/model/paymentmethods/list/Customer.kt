package fenrivik.api.model.paymentmethods.list

import com.google.gson.annotations.SerializedName

/**
 * Holds only the customer identifier nested in a stored payment method.
 */
class Customer {
    @SerializedName("ID")
    var id: String? = null
}
