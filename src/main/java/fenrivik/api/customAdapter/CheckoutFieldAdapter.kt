/*
 * Gson adapter that reads each FieldDto object's field_type string to pick a concrete subtype,
 * then lets Gson fill that subtype. Serialization is handed straight back to the context.
 */
package fenrivik.api.customAdapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import fenrivik.api.model.cart.FieldDto

import java.lang.reflect.Type

class CheckoutFieldAdapter : JsonDeserializer<FieldDto>, JsonSerializer<FieldDto> {

    override fun serialize(
        src: FieldDto,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Calling context.serialize without a type argument serializes by src's runtime class, so
        // the subtype's own fields are written.
        return context.serialize(src)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FieldDto {
        val jsonObject = json.asJsonObject
        // For example, field_type "prefix" yields SelectionFieldDto, and any unlisted value yields
        // UnknownFieldDto. If field_type is missing, get returns null and this line throws.
        val type = when (jsonObject.get("field_type").asString) {
            "string" -> FieldDto.StringFieldDto::class.java
            "name" -> FieldDto.NameFieldDto::class.java
            "prefix" -> FieldDto.SelectionFieldDto::class.java
            "date_of_birth" -> FieldDto.DateFieldDto::class.java
            "email" -> FieldDto.EmailFieldDto::class.java
            else -> FieldDto.UnknownFieldDto::class.java
        }
        return context.deserialize(jsonObject, type)
    }
}
