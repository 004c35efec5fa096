package fenrivik.feature.payment.google.pay.usecase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

internal class GooglePayCompletionListener(
    private val continuation: CancellableContinuation<Boolean>
) : OnCompleteListener<Boolean> {

    /**
     * Readiness is whether the task succeeded and its own Boolean result is true.
     */
    override fun onComplete(task: Task<Boolean>) {
        continuation.resumeWith(Result.success(task.isSuccessful && task.result == true))
        continuation.cancel()
    }
}
