/*
 * Suspends a coroutine until a Play services Task finishes. It then returns the result, throws the
 * task's exception, or cancels the coroutine when the task was cancelled. A task that is already
 * complete is handled without suspending.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(source: CancellationTokenSource?): T {
    if (isComplete) {
        // The exception is checked before isCanceled, so a failed task rethrows its own exception.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    // await passes a null source, so cancelling the coroutine only stops the wait and leaves the
    // task running.
    return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
        addOnCompleteListener(ListenerExecutor) {
            val e = it.exception
            if (e == null) {
                // cont.cancel() makes the suspended caller throw CancellationException, the same
                // as the fast path does.
                if (it.isCanceled) cont.cancel() else cont.resume(it.result)
            } else {
                cont.resumeWithException(e)
            }
        }

        if (source != null) {
            cont.invokeOnCancellation { source.cancel() }
        }
    }
}
