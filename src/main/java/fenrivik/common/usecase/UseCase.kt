/*
 * Runs one suspending operation and wraps its outcome as a success or a failure.
 */
package fenrivik.common.usecase

interface UseCase<in Input : Any, out Output> {
    suspend fun execute(input: Input): UseCaseResult<Output>
}
