package fenrivik.common.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

interface UseCase2<in Input : Any, out Output> {
    /**
     * Can be used to execute a use-case in an existing coroutine/actor
     * */
    fun createChannel(input: Input, scope: CoroutineScope): ReceiveChannel<UseCaseResult<Output>>

    /**
     * Executes this use case in a new coroutine
     * Don't forget to cancel the returned [Job] when output is no longer needed to prevent resource leaks.
     *
     * [onResult] is invoked on [mainDispatcher] for every result emitted by the channel.
     * */
    fun execute(
        input: Input,
        scope: CoroutineScope,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        onResult: (UseCaseResult<Output>) -> Unit
    ): Job {
        return scope.launch(ioDispatcher) {
            // The channel is created in the launched coroutine's scope, so cancelling the returned
            // Job also cancels the producer. consumeEach cancels the channel if consumption fails.
            createChannel(input, this).consumeEach { useCaseResult ->
                withContext(mainDispatcher) {
                    // Each result switches to mainDispatcher, and the next result is read only
                    // after onResult returns.
                    onResult(useCaseResult)
                }
            }
        }
    }
}
