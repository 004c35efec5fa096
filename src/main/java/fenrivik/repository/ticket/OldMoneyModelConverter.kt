/*
 * Gson deserializer that builds MoneyModel from the amount field alone, read as an Int. It always
 * attaches a disabled EUR currency with symbol €, whatever other fields the JSON holds.
 */
package fenrivik.repository.ticket

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import fenrivik.model.CurrencyModel
import fenrivik.model.MoneyModel
import java.lang.reflect.Type

class OldMoneyModelConverter : JsonDeserializer<MoneyModel> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MoneyModel {
        return with (json.asJsonObject) {
           val amount= this["amount"].asInt
            MoneyModel(
                    amount= amount,
                    currency = CurrencyModel(code = "EUR", symbol = "€", enabled = false)
            )
        }
    }
}
