/*
 * Pairs an integer amount with its currency and implements java.io.Serializable.
 */
package fenrivik.model

import java.io.Serializable

data class MoneyModel(
    val amount: Int,
    val currency: CurrencyModel
) : Serializable
