/*
 * Holds a currency code and symbol under fixed JSON names.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName

data class CurrencyEntity(
    @SerializedName("code") val code: String,
    @SerializedName("symbol") val symbol: String
)
