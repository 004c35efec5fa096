/*
 * Wraps any value, or an ErrorModel, into the matching UseCaseResult variant.
 */
package fenrivik.feature.payment.usecase

import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.ErrorModel

fun <T> T.asSuccessResult() = UseCaseResult.Success(this)

fun ErrorModel.asFailureResult() = UseCaseResult.Failure(this)
