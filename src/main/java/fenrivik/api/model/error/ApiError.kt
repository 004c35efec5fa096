/*
 * One API error with a numeric code, a message and optional ApiErrorData detail, each null when
 * absent.
 */
package fenrivik.api.model.error

import com.google.gson.annotations.SerializedName

data class ApiError(
        @SerializedName("code") var code: Int? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("data") var data: ApiErrorData? = null)
