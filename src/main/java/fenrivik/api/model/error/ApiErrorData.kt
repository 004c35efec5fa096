/*
 * Detail of an API error given as type, id, resource and property strings, each nullable.
 * Data-class equality compares all four.
 */
package fenrivik.api.model.error

import com.google.gson.annotations.SerializedName

data class ApiErrorData(
        @SerializedName("type") var type: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("resource") var resource: String? = null,
        @SerializedName("property") var property: String? = null)
