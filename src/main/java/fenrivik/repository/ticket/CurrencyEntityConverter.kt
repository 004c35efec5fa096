/*
 * Gson deserializer for CurrencyEntity that accepts two shapes: an object with code and symbol
 * fields, or a bare value that becomes the code, with the symbol fixed to €.
 */
package fenrivik.repository.ticket

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import fenrivik.repository.ticket.entity.CurrencyEntity
import java.lang.reflect.Type

class CurrencyEntityConverter : JsonDeserializer<CurrencyEntity> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CurrencyEntity {
        return if (!json.isJsonObject)
            // Example: "USD" yields code USD with symbol €.
            CurrencyEntity(code = json.asString, symbol = "€")
        else
            with(json.asJsonObject) {
                CurrencyEntity(code = this["code"].asString, symbol = this["symbol"].asString)
            }
    }
}
