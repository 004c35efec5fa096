/*
 * Gson adapter that stores a terms-and-conditions type as one lower-case word. Writing emits a
 * fixed word for each subtype and JSON null for null. Reading maps "fenrivik", "provider" and
 * "fare" back and turns JSON null or any other string into Unknown. As a result, Unknown survives
 * a write-then-read cycle.
 */
package fenrivik.repository.ticket.oldTiketSupport

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import fenrivik.model.TermsAndConditionsModel

import java.io.IOException

class TermsAndConditionsTypeAdapter : TypeAdapter<TermsAndConditionsModel.TermsAndConditionsType>() {
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, type: TermsAndConditionsModel.TermsAndConditionsType?) {
        if (type === null) {
            writer.nullValue()
        } else when (type) {
            is TermsAndConditionsModel.TermsAndConditionsType.Fare -> writer.value("fare")
            is TermsAndConditionsModel.TermsAndConditionsType.FenriVik -> writer.value("fenrivik")
            is TermsAndConditionsModel.TermsAndConditionsType.Provider -> writer.value("provider")
            is TermsAndConditionsModel.TermsAndConditionsType.Unknown -> writer.value("unknown")
        }
    }

    override fun read(reader: JsonReader): TermsAndConditionsModel.TermsAndConditionsType {
        // nextNull must consume the token before returning, or the reader stays on it and the next
        // read fails.
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return TermsAndConditionsModel.TermsAndConditionsType.Unknown
        }
        // nextString also accepts numbers, so 5 reads as "5" and becomes Unknown. An object or
        // array token throws instead.
        return when (reader.nextString()) {
            "fenrivik" -> TermsAndConditionsModel.TermsAndConditionsType.FenriVik
            "provider" -> TermsAndConditionsModel.TermsAndConditionsType.Provider
            "fare" -> TermsAndConditionsModel.TermsAndConditionsType.Fare
            else -> TermsAndConditionsModel.TermsAndConditionsType.Unknown
        }
    }

}
