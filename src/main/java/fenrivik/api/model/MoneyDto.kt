/*
 * An amount with its currency code; a missing amount stays 0, the same as a real zero.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class MoneyDto {
    @SerializedName("amount")
    var amount: Int = 0

    @SerializedName("currency")
    var currencyCode: String? = null
}
