/*
 * Makes the asynchronous Cast framework start-up usable from synchronous code. initialize must run
 * first, because it sets the lateinit task that getCastContext reads; calling getCastContext
 * earlier throws. A finished task's result is returned at once. Otherwise the calling thread waits
 * in runBlocking until the task's completion listener resumes a suspended coroutine.
 * requireCastContext turns a null context into an IllegalStateException.
 */
package app.cast2

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking

class CastContextProvider(private val context: Context) {

    private lateinit var initializationTask: Task<CastContext>

    /**
     * Suspends until the task completes, and the listener resumes with either the result or the
     * failure.
     */
    private suspend fun awaitCastContext(): CastContext? = suspendCoroutine { continuation ->
        initializationTask.addOnCompleteListener(
            ResumeOnCompleteListener(continuation)
        )
    }

    // Blocks the calling thread until initialization has finished
    fun getCastContext(): CastContext? {
        return when {
            // isComplete is also true for a failed task, and reading result then throws.
            initializationTask.isComplete -> initializationTask.result
            else -> runBlocking { awaitCastContext() }
        }
    }

    fun requireCastContext(): CastContext {
        return getCastContext() ?: error("Cast context is null")
    }

    fun initialize(executor: Executor) {
        initializationTask = CastContext.getSharedInstance(context, executor)
    }

    private class ResumeOnCompleteListener(
        private val continuation: Continuation<CastContext?>
    ) : OnCompleteListener<CastContext> {

        override fun onComplete(task: Task<CastContext>) {
            // task.result throws if the task failed, so a failure surfaces to the waiting caller
            // rather than as null.
            continuation.resumeWith(runCatching { task.result })
        }
    }
}
