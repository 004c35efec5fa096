/*
 * Gson-mapped passenger data read from the JSON keys discount_cards and age.
 */
package fenrivik.feature.notification.zenvoto

import com.google.gson.annotations.SerializedName

internal class DeepLinkPassenger {

    @SerializedName("discount_cards")
    var discountCards: List<String>? = null

    @SerializedName("age")
    var age: Int = 0
}
