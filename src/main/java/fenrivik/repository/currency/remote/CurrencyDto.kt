/*
 * Gson target for one remote currency item, where the JSON key "enable" fills enabled. Fields
 * missing from the JSON keep their empty, false or zero initial values.
 */
package fenrivik.repository.currency.remote

import com.google.gson.annotations.SerializedName

class CurrencyDto {
    @SerializedName("code")
    val code: String = ""
    @SerializedName("symbol")
    val symbol: String = ""
    @SerializedName("enable")
    val enabled: Boolean = false
    @SerializedName("order")
    val order: Int = 0
}
