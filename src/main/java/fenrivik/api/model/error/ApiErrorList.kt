/*
 * Wraps the JSON errors array of ApiError entries, which is null when absent.
 */
package fenrivik.api.model.error

import com.google.gson.annotations.SerializedName

data class ApiErrorList(
        @SerializedName("errors") var errors: List<ApiError>? = null)
