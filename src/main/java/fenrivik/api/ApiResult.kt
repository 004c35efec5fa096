/*
 * Three-way outcome of an API call: a value, a list of API errors, or a thrown failure.
 */
package fenrivik.api

import fenrivik.api.model.error.ApiError

sealed class ApiResult<T> {
    data class Success<T>(val value: T) : ApiResult<T>()
    data class Error<T>(val errors: List<ApiError>) : ApiResult<T>()
    data class Exception<T>(val exception: Throwable) : ApiResult<T>()
}
