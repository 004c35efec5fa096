/*
 * Holds a currency's code, symbol and enabled flag; it can be serialised.
 */
package fenrivik.model

import java.io.Serializable

data class CurrencyModel(val code: String, val symbol: String, val enabled: Boolean) : Serializable
