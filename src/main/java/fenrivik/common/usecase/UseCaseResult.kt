/*
 * Either a success value or a failure carrying an ErrorModel.
 */
package fenrivik.common.usecase

import fenrivik.model.ErrorModel

sealed class UseCaseResult<out T> {
    class Success<out T>(val value: T) : UseCaseResult<T>()
    class Failure(val error: ErrorModel) : UseCaseResult<Nothing>()

    /**
     * The when is exhaustive over both subclasses, so exactly one of the two lambdas runs.
     */
    fun <R> either(onSuccess: (T) -> R, onFailure: (ErrorModel) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }
}
