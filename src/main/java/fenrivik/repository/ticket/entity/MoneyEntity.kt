/*
 * Maps MoneyModel to and from a Gson-serialized amount plus currency code and symbol.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName
import fenrivik.model.CurrencyModel
import fenrivik.model.MoneyModel

data class MoneyEntity(
  @SerializedName("amount") val amount: Int,
  @SerializedName("currency") val currency: CurrencyEntity
) {
  constructor(model: MoneyModel) : this(
      model.amount,
      CurrencyEntity(
          model.currency.code,
          model.currency.symbol
      )
  )

  /**
   * Only code and symbol are stored, so the third CurrencyModel argument is always false after
   * reading, whatever it was when written.
   */
  fun toMoneyModel() = MoneyModel(
      amount,
      currency = CurrencyModel(
          currency.code,
          currency.symbol,
          false
      )
  )
}
