/*
 * Gson adapter that reads field_type to choose the MultiSelect, Bool or UnknownOption subtype of
 * CustomisationDto before delegating to the context. Serialization defers to the context by
 * runtime class.
 */
package fenrivik.api.customAdapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import fenrivik.api.model.customisations.CustomisationDto

import java.lang.reflect.Type

class CustomisationAdapter: JsonDeserializer<CustomisationDto>, JsonSerializer<CustomisationDto> {
    override fun serialize(
        src: CustomisationDto,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return context.serialize(src)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CustomisationDto {
        val jsonObject = json.asJsonObject
        // "bool" gives Bool, and any other string maps to UnknownOption instead of failing. A
        // missing field_type throws here.
        val type = when (jsonObject.get("field_type").asString) {
            "multi_select" -> CustomisationDto.MultiSelect::class.java
            "bool" -> CustomisationDto.Bool::class.java
            else -> CustomisationDto.UnknownOption::class.java
        }

        return context.deserialize(jsonObject, type)
    }
}
