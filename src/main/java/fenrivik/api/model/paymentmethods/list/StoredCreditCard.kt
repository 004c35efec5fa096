package fenrivik.api.model.paymentmethods.list

import com.google.gson.annotations.SerializedName

/**
 * Describes a saved card as read from JSON with capitalised keys.
 */
class StoredCreditCard {
    @SerializedName("Brand")
    var brand: String? = null

    @SerializedName("ExpMonth")
    var expireMonth: Int = 0

    @SerializedName("ExpYear")
    var expireYear: Int = 0

    @SerializedName("Last4")
    var lastFourNumber: String? = null
}
